/*
 * Coroutine body that applies a board deletion to the page state. On resume it rethrows any
 * failure carried in the result, then runs DeleteBoardAction against the current state through
 * withState, between trace begin and end calls. invoke builds a fresh instance through create and
 * runs it at once with Unit. create copies model and payload into a new instance tied to the given
 * completion, so each start has its own continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel$deleteBoards$1$2$1", f = "LiveBoardsPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteBoardsCoroutine2 extends SuspendLambda implements Function2 {
  public final LiveBoardsPageViewModel model;
  public final BoardCellItem2 payload;

  @Override
  public final Object invokeSuspend(Object o) {
    TraceLogger.begin("LiveBoardsPageViewModel@b609.deleteBoards$1$2$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(o);
    LiveBoardsPageViewModel model = this.model;
    model.withState(new DeleteBoardAction(model, payload));
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("LiveBoardsPageViewModel@b609.deleteBoards$1$2$1");
    return unit;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // Each call goes through create, so this instance's fields are not reused between runs.
    return ((ContinuationImpl) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
  }

  public DeleteBoardsCoroutine2(LiveBoardsPageViewModel model, BoardCellItem2 payload, Continuation<? super DeleteBoardsCoroutine2> completion) {
    super(2, (Continuation) completion);
    this.model = model;
    this.payload = payload;
  }

  @Override
  public final Continuation<Unit> create(Object o, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new DeleteBoardsCoroutine2(model, payload, (Continuation) completion);
  }
}
