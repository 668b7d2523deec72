/*
 * Reacts when the interactive dialog's pager settles on a new page. If the page differs from
 * selectedTabIndex, it finds the tag type at that position and stores it in the dialog, then
 * fetches that tag's list again. It also moves the chip selection, reports the switch and gives
 * the tag's sub-tags to the header holder when one exists. The same position indexes the view
 * model's aggregations, the chip group and the pager.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import X._0Pp5;
import X._0zQT;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.IndexedValue;

import webcast.data.multi_guest_play.PlaybookTagAggregation;
import webcast.data.multi_guest_play.PlaybookTagInfo;

public final class PlaybookTagPageChangeListener extends _0Pp5 {
   public final PlaybookInteractivePolymerizationDialog dialog;

   public PlaybookTagPageChangeListener(PlaybookInteractivePolymerizationDialog dialog) {
      super();
      this.dialog = dialog;
   }

   @Override
   public final void onPageSelected(int position) {
      Integer selectedIndex = this.dialog.selectedTabIndex;
      // Nothing happens while selectedTabIndex is still null, or when the position equals it, so
      // selecting the current page again starts no fetch.
      if (selectedIndex != null && selectedIndex.intValue() != position) {
         this.dialog.selectedTabIndex = position;
         PlaybookAnchorViewModel viewModel = this.dialog.anchorViewModel;
         int tagType;
         if (viewModel != null) {
            // The search stops at the first indexed entry whose LIZ equals position, and that
            // entry's LIZIZ is read as the aggregation.
            Iterator iterator = _0zQT.LLIIIILZ(viewModel.getTagAggregations()).iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
            } while (((IndexedValue)found).LIZ != position);

            // No view model, no entry at that position or a null aggregation all fall back to tag
            // type 0, which is then stored and fetched like any other type.
            IndexedValue indexed = (IndexedValue)found;
            if (indexed != null) {
               PlaybookTagAggregation aggregation = (PlaybookTagAggregation)indexed.LIZIZ;
               if (aggregation != null) {
                  tagType = aggregation.playbookFirstLevelTagType;
               } else {
                  tagType = 0;
               }
            } else {
               tagType = 0;
            }
         } else {
            tagType = 0;
         }

         // Reload the list for the tag of the newly selected page.
         PlaybookInteractivePolymerizationDialog dialog = this.dialog;
         PlaybookAnchorViewModel currentModel = dialog.anchorViewModel;
         int typeValue = currentModel != null ? currentModel.getTagTypeValue(tagType) : 0;
         // selectedTagType is the value that a later fetch callback built with autoSelect false
         // searches the response for.
         dialog.selectedTagType = tagType;
         // The callback is built with autoSelect true, so its onSuccess returns at once and does
         // not redo the page and chip selection made here.
         dialog.getController().fetchTagList(true, tagType, typeValue, dialog.firstResume, new PlaybookInteractiveFetchListCallback(true, dialog));
         ScrollChipGroup chipGroup = this.dialog.chipGroup;
         if (chipGroup != null) {
            chipGroup.selectChipAt(position, true, ChipUnselectEvent.INSTANCE);
         }

         // The source string is fixed to click whatever moved the pager.
         PlaybookEventReporter.reportTagSwitch(0, 1, tagType, "click");
         PlaybookInteractivePolymerizationDialog holderDialog = this.dialog;
         // Without a header holder, which PlaybookInteractiveShowAction creates, the sub-tag
         // update and its log are skipped.
         PlaybookPolymerizationHolder holder = holderDialog.tabAdapter;
         if (holder != null) {
            PlaybookAnchorViewModel tagModel = holderDialog.anchorViewModel;
            List<PlaybookTagInfo> tags;
            if (tagModel != null) {
               // This second search reads tagAggregationsLiveData and matches by tag type, not by
               // position; no view model, no list or no match sends null tags to updateTags.
               List<PlaybookTagAggregation> aggregations = tagModel.tagAggregationsLiveData.getValue();
               if (aggregations != null) {
                  Iterator<PlaybookTagAggregation> tagIterator = aggregations.iterator();

                  PlaybookTagAggregation match;
                  do {
                     if (!tagIterator.hasNext()) {
                        match = null;
                        break;
                     }

                     match = tagIterator.next();
                  } while (match.playbookFirstLevelTagType != tagType);

                  if (match != null) {
                     tags = match.tags;
                  } else {
                     tags = null;
                  }
               } else {
                  tags = null;
               }
            } else {
               tags = null;
            }

            LiveLogger.log("PlaybookPolymerizationListHeaderViewBinder", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("updateTagList tagList:").append(tags != null ? Integer.valueOf(tags.size()) : null)));
            // false is passed as the second argument, whereas PlaybookTagSelectionObserver passes
            // its flag's element.
            holder.updateTags(tags, false);
         }
      }

   }
}
