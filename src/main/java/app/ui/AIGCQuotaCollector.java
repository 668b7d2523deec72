/*
 * Suspend lambda that receives a Pair of a long quota and a boolean flag and merges both into the
 * view model's uiState. create stores the pair on a new instance bound to the same view model.
 * invoke creates that instance and runs it, and invokeSuspend unpacks the pair and writes it
 * without suspending, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel$3", f = "AIGCOfflineProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class AIGCQuotaCollector extends SuspendLambda implements Function2 {
    public Object pairResult;
    public final AIGCOfflineProcessingViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.<init>$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Pair pair = (Pair) this.pairResult;
        // The first element must be a Number and the second a Boolean. Other types throw
        // ClassCastException, and a null second element throws when it is unboxed.
        long longValue = ((Number) pair.getFirst()).longValue();
        boolean booleanValue = (Boolean) pair.getSecond();
        MutableState mutableState = this.viewModel.uiState;
        Object value;
        // Retries the compare-and-set until it lands on an unchanged state value. The long is
        // narrowed by an int cast, so 4294967297 becomes 1. Only the quota and the flag are passed
        // as new values.
        do {
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, AIGCOfflineState.copy((AIGCOfflineState) value, null, null, null, null, null, BoxingUtils.boxInt((int) longValue), null, null, null, null, null, null, booleanValue, 12255)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.<init>$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AIGCQuotaCollector(AIGCOfflineProcessingViewModel aIGCOfflineProcessingViewModel, Continuation<? super AIGCQuotaCollector> continuation) {
        this.viewModel = aIGCOfflineProcessingViewModel;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AIGCQuotaCollector aIGCQuotaCollector = new AIGCQuotaCollector(this.viewModel, (Continuation) continuation);
        // Holds the raw argument, which is cast to Pair only when invokeSuspend runs.
        aIGCQuotaCollector.pairResult = obj;
        return (Continuation<Unit>) (Continuation) aIGCQuotaCollector;
    }
}
