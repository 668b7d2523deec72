/*
 * Runs the coroutine step of the search view model's request-failure path. It sets resultState to
 * a FAILED state with no response data, between TraceLogger begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;

import sio.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM$handleRequestFailed$3", f = "PhotoSearchBaseVM.kt", l = {}, m = "invokeSuspend")
public final class HandleRequestFailedSuspend extends SuspendLambda implements Function2 {
    public final PhotoSearchBaseVM viewModel;

    public HandleRequestFailedSuspend(PhotoSearchBaseVM viewModel, Continuation<? super HandleRequestFailedSuspend> completion) {
        this.viewModel = viewModel;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call builds a new instance bound to the same view model and the given completion.
        return (Continuation<Unit>) (Continuation) new HandleRequestFailedSuspend(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke creates a fresh instance and runs its body at once, with Unit as the incoming
        // result.
        return ((CoroutineScope) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PhotoSearchBaseVM@68d3.handleRequestFailed$3");
        CoroutineSingletons.getCoroutineSuspended();
        // The resumed result goes through ResultUtils.throwOnFailure before any state is
        // published.
        ResultUtils.throwOnFailure(result);
        // Publish a failed state without any response data
        viewModel.resultState.setValue(new SearchResultState2<>(null, ResultState6.FAILED));
        Unit unit = Unit.INSTANCE;
        // The end marker is reached only if setValue returns normally. Nothing closes the trace
        // when an exception is thrown.
        TraceLogger.end("PhotoSearchBaseVM@68d3.handleRequestFailed$3");
        return unit;
    }
}
