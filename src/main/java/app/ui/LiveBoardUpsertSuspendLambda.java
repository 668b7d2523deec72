/*
 * Coroutine body that runs once an upsert response is available. It passes the response, the view
 * model, the combination holder and the board to an UpsertSuccessStateUpdater through the view
 * model's withState. The body has no suspension point, so invokeSuspend completes in one pass and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

import alrelin.api.anchor.UpsertBoardResponse;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel$upsertReally$2$3$1", f = "LiveBoardUpsertViewModel.kt", l = {}, m = "invokeSuspend")
public final class LiveBoardUpsertSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final LiveBoardUpsertViewModel viewModel;
    public final ExtraBaseResponse<UpsertBoardResponse.ResponseData> response;
    public final BoardUpsertCombinationModel holder;
    public final Board board;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveBoardUpsertViewModel@44af.upsertReally$2$3$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the value this body was resumed with is a failure, so that withState is
        // never reached in that case.
        ResultUtils.throwOnFailure(result);
        LiveBoardUpsertViewModel viewModel = this.viewModel;
        // The local copy of the view model is passed both as the receiver and as an argument to
        // the updater.
        viewModel.withState(new UpsertSuccessStateUpdater(response, viewModel, holder, board));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveBoardUpsertViewModel@44af.upsertReally$2$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh copy through create and runs it at once with Unit as the
        // resume value. p1 is not used.
        return ((BaseContinuation) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveBoardUpsertSuspendLambda(LiveBoardUpsertViewModel viewModel, ExtraBaseResponse<UpsertBoardResponse.ResponseData> response, BoardUpsertCombinationModel holder, Board board, CoroutineContinuation<? super LiveBoardUpsertSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = viewModel;
        this.response = response;
        this.holder = holder;
        this.board = board;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // value is ignored, and the copy shares the captured view model, response, holder and
        // board.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LiveBoardUpsertSuspendLambda(viewModel, response, holder, board, (CoroutineContinuation) continuation);
    }
}
