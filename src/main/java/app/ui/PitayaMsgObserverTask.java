/*
 * Suspend block that reports one tracking event through PitayaTriggerTracker. The event uses stage
 * REGISTER_HANDLER and sub-stage REGISTER_RESPONSE_HANDLER, is marked successful, and carries the
 * captured duration and readiness flag as extra fields. create copies the two captured values onto
 * a new continuation, and invoke runs that copy at once without suspending.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager$addPitayaMsgObserver$1", f = "EcUgPitayaManager.kt", l = {}, m = "invokeSuspend")
public final class PitayaMsgObserverTask extends SuspendLambda implements Function2 {
    public final long $duration;
    public final boolean $isPitayaReady;

    // Takes the continuation between the two captured values, and create passes them back in the
    // same order.
    public PitayaMsgObserverTask(long j, Continuation continuation, boolean z) {
        super(2, continuation);
        this.$duration = j;
        this.$isPitayaReady = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PitayaMsgObserverTask(this.$duration, continuation, this.$isPitayaReady);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcUgPitayaManager@a4f0.addPitayaMsgObserver$1");
        Object coroutine_suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        PitayaTriggerTracker pitayaTriggerTracker = PitayaTriggerTracker.INSTANCE;
        TriggerStage triggerStage = TriggerStage.REGISTER_HANDLER;
        TriggerSubStage triggerSubStage = TriggerSubStage.REGISTER_RESPONSE_HANDLER;
        Pair[] pairArr = new Pair[2];
        // The duration is boxed to a Long, so the map holds a number and not a string.
        pairArr[0] = new Pair("duration", Boxing.boxLong(this.$duration));
        String str = "1";
        // The readiness flag becomes the string "1" or "0"; for example, true gives "1".
        pairArr[1] = new Pair("is_pitaya_ready", this.$isPitayaReady ? str : "0");
        // trackTrigger is static, so INSTANCE only serves as the receiver. These two pairs are
        // merged into the event map after stage, sub_stage and is_success are set.
        pitayaTriggerTracker.trackTrigger(triggerStage, triggerSubStage, true, MapUtils.mapOfPairs(pairArr));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcUgPitayaManager@a4f0.addPitayaMsgObserver$1");
        return unit;
    }
}
