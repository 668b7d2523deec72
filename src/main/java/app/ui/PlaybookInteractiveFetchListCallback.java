/*
 * Handles the result of a tag list fetch for the interactive polymerization dialog. On success it
 * works only when autoSelect is false and the response has tag aggregations. It finds the page of
 * the dialog's selectedTagType, records it in selectedTabIndex, rebuilds the chip group with one
 * chip per aggregation and selects the matching chip. It then requests live permission with a
 * PlaybookInteractivePermissionCallback. Failures are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.PlaybookTagAggregation;

public final class PlaybookInteractiveFetchListCallback implements UserFeedbackCallback {
   /**
    * When true, onSuccess does nothing; PlaybookTagPageChangeListener passes true because it has
    * already chosen the page and chip itself.
    */
   public final boolean autoSelect;
   public final PlaybookInteractivePolymerizationDialog targetDialog;

   public PlaybookInteractiveFetchListCallback(boolean autoSelect, PlaybookInteractivePolymerizationDialog targetDialog) {
      this.autoSelect = autoSelect;
      this.targetDialog = targetDialog;
   }

   @Override
   public final void onFailed(Throwable error) {
   }

   @Override
   public final void onSuccess(Object result) {
      BaseResponse response = (BaseResponse)result;
      // An empty aggregation list skips the chips, the selection and the permission request
      // together.
      if (!this.autoSelect && !((PlaybookFetchListResponse.ResponseData)response.data).tagAggregations.isEmpty()) {
         StringBuilder builder = StringBuilderUtils.newBuilder().append("fetchList onSucceeded tagAggregations.size:")
               .append(((PlaybookFetchListResponse.ResponseData)response.data).tagAggregations.size());
         LiveLogger.log("PlaybookInteractivePolymerizationDialog", StringBuilderUtils.release(builder));
         int index = 0;

         // Select the page of the tag type that was chosen before.
         Iterator<PlaybookTagAggregation> iterator = ((PlaybookFetchListResponse.ResponseData)response.data).tagAggregations.iterator();
         // Example: types [3, 5, 7] with selectedTagType 5 gives index 1, so selectedTabIndex
         // becomes 1 and LJ(1, false) is called on the pager; with no match the index becomes -1
         // and selectedTabIndex is left unchanged.
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }

            if (iterator.next().playbookFirstLevelTagType == this.targetDialog.selectedTagType) {
               if (index >= 0) {
                  this.targetDialog.selectedTabIndex = index;
                  // A match at index 0 records the index but makes no pager call.
                  if (index > 0) {
                     if (this.targetDialog.viewPager != null) {
                        this.targetDialog.viewPager.LJ(index, false);
                     }
                  }
               }
               break;
            }

            ++index;
         }

         PlaybookInteractivePolymerizationDialog dialog = this.targetDialog;
         List<PlaybookTagAggregation> aggregations = ((PlaybookFetchListResponse.ResponseData)response.data).tagAggregations;
         ArrayList chips = new ArrayList<>();
         for (PlaybookTagAggregation aggregation : aggregations) {
            // Chips follow the response order, the same order used to compute index, so the chip
            // at index belongs to the matched aggregation.
            chips.add(new LabelChip(aggregation.firstLevelTagTranslatedName, null, 14));
         }

         ScrollChipGroup chipGroup = dialog.chipGroup;
         if (chipGroup != null) {
            chipGroup.setChips(chips);
         }

         ScrollChipGroup selectedGroup = dialog.chipGroup;
         if (selectedGroup != null) {
            // When nothing matched, index is -1 and is passed to selectChipAt as it is.
            selectedGroup.selectChipAt(index, true, ChipUnselectEvent.INSTANCE);
         }

         ServiceLocator.getService(IHostUser.class).requestLivePermission(new PlaybookInteractivePermissionCallback(this.targetDialog), "playbook_recommend_list");
      }

   }
}
