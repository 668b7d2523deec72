/*
 * Handles taps on tag chips in the playbook list header. It compares the tapped tag with the view
 * model's current tag type and ignores repeats. Otherwise it clears the old chip, reports the
 * click, forwards the tag to the holder's listener and marks the new chip selected. Selection is
 * kept in the selected field of PlaybookTagInfoItem rows inside the shared adapter.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

import kotlin.Pair;

import webcast.data.multi_guest_play.PlaybookTagInfo;

public final class PlaybookTagClickListener implements PlaybookTagSelectListener {
   public final EmoteAdapter3 adapter;
   public final PlaybookPolymerizationHolder holder;

   public PlaybookTagClickListener(PlaybookPolymerizationHolder holder, EmoteAdapter3 adapter) {
      super();
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public final void onTagSelected(PlaybookTagInfo info) {
      PlaybookAnchorViewModel model = this.holder.viewModel;
      PlaybookAnchorModel dataModel;
      Integer currentTagType;
      // A missing view model or data model leaves currentTagType null, so any tap counts as a
      // change.
      if (model != null && (dataModel = model.dataModel) != null) {
         currentTagType = dataModel.getTagType();
      } else {
         currentTagType = null;
      }

      Logger26.debug("PlaybookPolymerizationListHeaderViewBinder", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("clickTagInfo tag ").append(info)));
      int tagType = info.tagType;
      // Tapping the tag that is already current only logs; nothing is reported or forwarded.
      if (currentTagType != null && tagType == currentTagType.intValue()) {
         Logger26.debug("PlaybookPolymerizationListHeaderViewBinder", "clickTagInfo tag return tagType is the same");
         return;
      }

      // The old selection is found with currentTagType, which was read before the holder's
      // listener runs.
      Pair lastSelect = this.updateSelection(false, currentTagType);
      PlaybookEventReporter2.reportTagClick(info.tagType, 2, PlaybookAnchorUtils.getPlaybookLimit(this.holder.viewModel), "click");
      this.holder.listener.onTagSelected(info);
      Pair selected = this.updateSelection(true, info.tagType);
      Logger26.debug("PlaybookPolymerizationListHeaderViewBinder", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("clickTagInfo lastSelect:").append(lastSelect).append(" selectedIndex:").append(selected).append(" tag ").append(info)));
      // updateSelection already notified this position, so this call refreshes the same row a
      // second time.
      this.adapter.notifyItemChanged(((Number)selected.getSecond()).intValue());
   }

   // Marks the tag item with the given type and refreshes it; returns the item and its position.
   public final Pair updateSelection(boolean selected, Integer tagType) {
      // The pair's second value is used as the adapter position for the refresh.
      Pair match = LiveUtilsKt.findIndexedMatch(this.adapter.items, new TagTypeMatcher(tagType));
      // Only a PlaybookTagInfoItem match gets its flag changed; for any other match the position
      // is still refreshed.
      if (match.getFirst() instanceof PlaybookTagInfoItem) {
         Object first = match.getFirst();
         if (first instanceof PlaybookTagInfoItem) {
            ((PlaybookTagInfoItem)first).selected = selected;
         }
      }

      this.adapter.notifyItemChanged(((Number)match.getSecond()).intValue());
      return match;
   }
}
