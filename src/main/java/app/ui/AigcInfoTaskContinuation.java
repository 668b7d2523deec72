/*
 * Coroutine body that announces a finished C2PA read for one AIGCInfo. invoke builds a fresh
 * instance through create, carrying over the captured info, and runs invokeSuspend on it with
 * Unit. invokeSuspend posts a ReadC2PAFinishEvent keyed by the info's bucket task id to
 * EventDispatcher and returns that same event. TraceMachine enter and exit bracket the work with
 * the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager$generateC2PAInfo$6$1", f = "C2PAAIGCManager.kt", l = {}, m = "invokeSuspend")
public final class AigcInfoTaskContinuation extends SuspendLambdaBase implements Function2 {
    public final AIGCInfo info;

    public AigcInfoTaskContinuation(AIGCInfo aIGCInfo, ContinuationCompat<? super AigcInfoTaskContinuation> continuation) {
        super(2, (ContinuationCompat) continuation);
        this.info = aIGCInfo;
    }

    @Override
    public final ContinuationCompat<Unit> create(Object obj, ContinuationCompat<?> continuation) {
        // Each run gets its own instance; only the captured info is carried over, and the obj
        // argument is ignored.
        return (ContinuationCompat<Unit>) (ContinuationCompat) new AigcInfoTaskContinuation(info, (ContinuationCompat) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AigcInfoTaskContinuation aigcInfoTaskContinuation = this;
        return ((AigcInfoTaskContinuation) (Object) aigcInfoTaskContinuation.create(obj, (ContinuationCompat) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("C2PAAIGCManager@54f1.generateC2PAInfo$6$1");
        CoroutineIntrinsicsCompat.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ReadC2PAFinishEvent readC2PAFinishEvent = new ReadC2PAFinishEvent(info.getBucketTaskId());
        EventDispatcher.post(readC2PAFinishEvent);
        TraceMachine.exit("C2PAAIGCManager@54f1.generateC2PAInfo$6$1");
        return readC2PAFinishEvent;
    }
}
