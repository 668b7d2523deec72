/*
 * Backs the interactive dialog's pager with one RecommendListFragment for each playbook tag
 * aggregation. getItemCount reads tagAggregations, which starts as _0o4L.INSTANCE.
 * PlaybookTagListObserver replaces it after copying the old list into pendingTags, then hands
 * lazyTagList$delegate's value to _15Xw.LIZ. LLLFFI builds each page from the view model's current
 * aggregations.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import X._03HG;
import X._04u0;
import X._0o4L;

import java.util.ArrayList;
import java.util.List;

import webcast.data.multi_guest_play.PlaybookTagAggregation;

public final class PlaybookRecommendPagerAdapter extends FragmentStateAdapter {
   /**
    * Replaced as a whole rather than edited in place; the page count follows whatever list it
    * holds.
    */
   public List<PlaybookTagAggregation> tagAggregations;
   /**
    * Holds the list that was shown before the last replacement; PlaybookTagListObserver clears and
    * refills it.
    */
   public final List<PlaybookTagAggregation> pendingTags;
   /**
    * Obtained through _03HG.LIZIZ from a FavoriteAdapterFactory given this adapter, and read with
    * getValue.
    */
   public final _04u0 lazyTagList$delegate;
   public final PlaybookAnchorViewModel anchorViewModel;
   public final PlaybookItemHost helper;
   public final DataChannel channel;

   @Override
   public final int getItemCount() {
      return this.tagAggregations.size();
   }

   @Override
   public final Fragment LLLFFI(int position) {
      PlaybookAnchorViewModel viewModel = this.anchorViewModel;
      if (viewModel != null) {
         // Pages are looked up in the view model's list rather than in tagAggregations, so the
         // page count and the page contents match only while the two lists agree.
         PlaybookTagAggregation aggregation = ListProtector.get(viewModel.getTagAggregations(), position);
         // A missing view model or a position with no aggregation gets an empty plain Fragment
         // instead of a list page.
         if (aggregation != null) {
            String pageId = RecommendListFragment._pnsPageId;
            int tagType = aggregation.playbookFirstLevelTagType;
            PlaybookAnchorViewModel model = this.anchorViewModel;
            PlaybookItemHost host = this.helper;
            DataChannel dataChannel = this.channel;
            return new RecommendListFragment(tagType, model, host, dataChannel);
         }
      }

      return new Fragment();
   }

   public PlaybookRecommendPagerAdapter(PlaybookInteractivePolymerizationDialog dialog, PlaybookAnchorViewModel viewModel, PlaybookListPresenter presenter, DataChannel channel) {
      // The dialog is the FragmentStateAdapter host, so page fragments are managed through its
      // child fragment manager and lifecycle.
      super(dialog);
      this.anchorViewModel = viewModel;
      this.helper = presenter;
      this.channel = channel;
      this.tagAggregations = _0o4L.INSTANCE;
      this.pendingTags = new ArrayList<>();
      this.lazyTagList$delegate = _03HG.LIZIZ(new FavoriteAdapterFactory(this));
   }
}
