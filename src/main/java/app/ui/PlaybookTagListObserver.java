/*
 * Reacts to a new tag info list for the interactive dialog. It logs the list size. For a non-empty
 * list it makes sure the pager uses a PlaybookRecommendPagerAdapter, moves that adapter's current
 * aggregations into pendingTags and installs the view model's list. It then passes the adapter to
 * the result of _15Xw.LIZ. Null or empty lists are logged and change nothing.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import X._0o4L;
import X._15A9;
import X._15Xt;
import X._15Xw;

import java.util.ArrayList;
import java.util.List;

public final class PlaybookTagListObserver<T> implements Observer {
   public final PlaybookInteractivePolymerizationDialog dialog;

   public PlaybookTagListObserver(PlaybookInteractivePolymerizationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onChanged(Object value) {
      List tagInfos = (List)value;
      PlaybookInteractivePolymerizationDialog dialog = this.dialog;
      StringBuilder builder = StringBuilderUtils.newBuilder().append("updateTagInfoList tagInfos:");
      Object currentAdapter = null;
      // A null list is logged as null rather than as a size.
      LiveLogger.log("PlaybookInteractivePolymerizationDialog", StringBuilderUtils.release(builder.append(tagInfos != null ? Integer.valueOf(tagInfos.size()) : null)));
      if (tagInfos != null && !tagInfos.isEmpty()) {
         // Switch the pager to the tag pages the first time a non-empty list arrives.
         _15A9 viewPager = dialog.viewPager;
         // The pager adapter is created once; later lists reuse it and change only its data.
         if (!((viewPager != null ? viewPager.getAdapter() : null) instanceof PlaybookRecommendPagerAdapter)) {
            _15A9 targetPager = dialog.viewPager;
            if (targetPager != null) {
               targetPager.setAdapter(new PlaybookRecommendPagerAdapter(dialog, dialog.anchorViewModel, dialog.getController(), dialog.dataChannel));
            }
         }

         _15A9 pager = dialog.viewPager;
         if (pager != null) {
            currentAdapter = pager.getAdapter();
         }

         // Checked again because a missing pager leaves no adapter to update.
         if (currentAdapter instanceof PlaybookRecommendPagerAdapter) {
            PlaybookRecommendPagerAdapter pagerAdapter = (PlaybookRecommendPagerAdapter)currentAdapter;
            PlaybookAnchorViewModel viewModel = dialog.anchorViewModel;
            // The new pages come from the view model, not from the observed value, which only
            // decides whether to update; with no view model the pages become _0o4L.INSTANCE.
            List newTags = viewModel != null ? viewModel.getTagAggregations() : _0o4L.INSTANCE;
            // Keep the previous pages so the difference can be dispatched to the adapter.
            ((ArrayList)pagerAdapter.pendingTags).clear();
            ((ArrayList)pagerAdapter.pendingTags).addAll(pagerAdapter.tagAggregations);
            // pendingTags must be filled from the old tagAggregations before this assignment, or
            // both lists would hold the new pages.
            pagerAdapter.tagAggregations = newTags;
            _15Xw.LIZ((_15Xt)pagerAdapter.lazyTagList$delegate.getValue(), true).LIZJ(pagerAdapter);
         }
      }
   }
}
