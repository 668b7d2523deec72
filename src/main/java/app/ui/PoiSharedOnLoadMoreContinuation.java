/*
 * Holds the suspended state of PoiCampaignSharedViewModel's onLoadMore. When resumed, it re-enters
 * loadPoiFeed with itself as the only argument, bracketed by trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.inner.PoiCampaignSharedViewModel;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.inner.PoiCampaignSharedViewModel",
   f = "PoiCampaignSharedViewModel.kt",
   l = 93,
   m = "onLoadMore"
)
public final class PoiSharedOnLoadMoreContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public Object value;
   public final PoiCampaignSharedViewModel viewModel;

   public PoiSharedOnLoadMoreContinuation(PoiCampaignSharedViewModel viewModel, Continuation<? super PoiSharedOnLoadMoreContinuation> completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin ("PoiCampaignSharedViewModel@e683.onLoadMore$1");
      this.result = result;
      // The result is stored first; the sign bit on label then marks this as a resumption, so
      // loadPoiFeed reuses this object's saved state instead of starting over.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.viewModel.loadPoiFeed(this);
      TraceLogger.end("PoiCampaignSharedViewModel@e683.onLoadMore$1");
      return outcome;
   }
}
