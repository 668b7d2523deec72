/*
 * Coroutine body that runs on the failure branch of an intelligent board upsert. It moves the view
 * model's state to an error that holds the captured throwable. It then reports a decoration event
 * for the board with both flags false. The body has no suspension point, so invokeSuspend runs
 * straight through and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel$upsertReally$1$4$1", f = "IntelligentBoardUpsertViewModel.kt", l = {}, m = "invokeSuspend")
public final class IntelligentBoardUpsertErrorLambda extends SuspendLambdaBase implements Function2 {
    public final LiveIntelligentBoardUpsertViewModel viewModel;
    public final BoardUpsertCombinationModel boardHolder;
    public final Throwable error;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveIntelligentBoardUpsertViewModel@22dd.upsertReally$1$4$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the value this body was resumed with is a failure, before any state changes.
        ResultUtils.throwOnFailure(result);
        viewModel.setState(new ErrorStateUpdater2(error));
        // The event is sent after the error state is set.
        viewModel.sendDecorationEvent(boardHolder.board, false, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveIntelligentBoardUpsertViewModel@22dd.upsertReally$1$4$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh copy through create with the given continuation and runs it
        // at once with Unit as the resume value. p1 is not used.
        return ((BaseContinuation) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public IntelligentBoardUpsertErrorLambda(LiveIntelligentBoardUpsertViewModel viewModel, BoardUpsertCombinationModel boardHolder, Throwable error, CoroutineContinuation<? super IntelligentBoardUpsertErrorLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = viewModel;
        this.boardHolder = boardHolder;
        this.error = error;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // value is ignored, and the copy shares the captured view model, holder and error.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new IntelligentBoardUpsertErrorLambda(viewModel, boardHolder, error, (CoroutineContinuation) continuation);
    }
}
