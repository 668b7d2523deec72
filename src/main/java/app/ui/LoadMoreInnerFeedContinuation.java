/*
 * Holds the suspended state of the view model's loadMoreInnerFeed call, with result holding the
 * value delivered on resume and label holding the resume position. On resume, invokeSuspend stores
 * the value, sets the sign bit of label, and calls loadMoreInnerFeed again with 0L and this
 * object. That call is wrapped in begin and end trace markers, and its return value is passed back
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel;

@DebugMetadata(
  c = "com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel",
  f = "NearbyFeedInnerSharedViewModel.kt",
  l = {240},
  m = "loadMoreInnerFeed"
)
public final class LoadMoreInnerFeedContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final NearbyFeedInnerSharedViewModel viewModel;

  public LoadMoreInnerFeedContinuation(NearbyFeedInnerSharedViewModel model, Continuation<? super LoadMoreInnerFeedContinuation> ks) {
   super((Continuation) ks);
   this.viewModel = model;
  }

  @Override
  public final Object invokeSuspend(Object value) {
   TraceLogger.begin("NearbyFeedInnerSharedViewModel@5e7c.loadMoreInnerFeed$1");
   this.result = value;
   this.label |= Integer.MIN_VALUE;
   Object returnValue = this.viewModel.loadMoreInnerFeed(0L, this);
   TraceLogger.end("NearbyFeedInnerSharedViewModel@5e7c.loadMoreInnerFeed$1");
   return returnValue;
  }
 }
