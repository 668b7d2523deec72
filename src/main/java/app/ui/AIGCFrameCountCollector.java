/*
 * Two-argument suspend lambda that receives an integer count and writes it into the view model's
 * uiState. create stores the incoming number on a fresh copy bound to the same view model. invoke
 * builds that copy and runs it straight away, and invokeSuspend applies the update. The body never
 * suspends, returns Unit and is wrapped in trace markers.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel$2", f = "AIGCOfflineProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class AIGCFrameCountCollector extends SuspendLambda implements Function2 {
    public int count;
    public final AIGCOfflineProcessingViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.<init>$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure, before any state is touched.
        ResultUtils.throwOnFailure(obj);
        int i = this.count;
        MutableState mutableState = this.viewModel.uiState;
        Object value;
        // Compare-and-set loop: it re-reads the current state and retries until no other writer
        // changed it in between, so the copy is never built from a stale value. Only the boxed
        // count is passed as a non-null field to copy.
        do {
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, AIGCOfflineState.copy((AIGCOfflineState) value, null, BoxingUtils.boxInt(i), null, null, null, null, null, null, null, null, null, null, null, 32765)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.<init>$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        // Unboxes the count and boxes it again before create, so an argument that is not a Number
        // fails here with ClassCastException.
        return ((ContinuationImpl) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AIGCFrameCountCollector(AIGCOfflineProcessingViewModel aIGCOfflineProcessingViewModel, Continuation<? super AIGCFrameCountCollector> continuation) {
        this.viewModel = aIGCOfflineProcessingViewModel;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AIGCFrameCountCollector aIGCFrameCountCollector = new AIGCFrameCountCollector(this.viewModel, (Continuation) continuation);
        // The count is stored on the new instance, not on this one, so each run works on its own
        // value.
        aIGCFrameCountCollector.count = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) aIGCFrameCountCollector;
    }
}
