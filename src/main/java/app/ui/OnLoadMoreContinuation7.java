/*
 * Continuation for onLoadMore that keeps its locals across suspensions in these fields. Each
 * resume stores the result, sets the sign bit of the label, and calls loadBoards again with start
 * index 0 and this object as continuation. Under the usual Kotlin rule, that bit tells the callee
 * it is resuming rather than starting, so it reuses this state instead of building a new
 * continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel", f = "LiveBoardsPageViewModel.kt", l = {
    148,
    152
  }, m = "onLoadMore$suspendImpl")
public final class OnLoadMoreContinuation7 extends SuspendContinuationImpl {
  public LiveBoardsPageViewModel model;
  public LiveBoardsPageViewModel listModel;
  public Object result;
  public int labelBits;
  public int index;
  public Object value;
  public LiveBoardsPageViewModel model2;
  public Object loadResult;
  public final LiveBoardsPageViewModel viewModel;

  public OnLoadMoreContinuation7(LiveBoardsPageViewModel model, Continuation<? super OnLoadMoreContinuation7> completion) {
    super((Continuation) completion);
    this.viewModel = model;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("LiveBoardsPageViewModel@b609.onLoadMore$1");
    this.value = result;
    // 0x80000000 sets only the sign bit and keeps the low label bits.
    this.labelBits = this.labelBits | 0x80000000;
    result = LiveBoardsPageViewModel.loadBoards(viewModel, 0, this);
    TraceLogger.end("LiveBoardsPageViewModel@b609.onLoadMore$1");
    return result;
  }
}
