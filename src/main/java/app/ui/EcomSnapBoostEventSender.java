/*
 * Coroutine body that logs one event through EventLogger, built from four captured values: two
 * strings, a long time and a width and height pair. invoke builds a fresh instance through create
 * and runs it straight away, and the body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.model.EcomSnapBoostResultEvent$Companion$sendEcomSnapBoostResultEvent$1", f = "EcomSnapBoostResultEvent.kt", l = {}, m = "invokeSuspend")
public final class EcomSnapBoostEventSender extends SuspendLambda implements Function2 {
    public final long $deprecatedNowTime;
    public final String $deprecatedSnapId;
    public final String $deprecatedSnapType;
    public final IntPair $deprecatedSnapVersion;

    // The constructor takes $deprecatedSnapId, $deprecatedSnapType, $deprecatedNowTime and
    // $deprecatedSnapVersion in that order, and create passes them back in the same order.
    public EcomSnapBoostEventSender(String str, String str2, long j, IntPair intPair, Continuation<? super EcomSnapBoostEventSender> continuation) {
        super(2, (Continuation) continuation);
        this.$deprecatedSnapId = str;
        this.$deprecatedSnapType = str2;
        this.$deprecatedNowTime = j;
        this.$deprecatedSnapVersion = intPair;
    }

    // The first argument is ignored; all four captured values are copied into the new instance.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EcomSnapBoostEventSender(this.$deprecatedSnapId, this.$deprecatedSnapType, this.$deprecatedNowTime, this.$deprecatedSnapVersion, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EcomSnapBoostEventSender) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EcomSnapBoostResultEvent$Companion@8a7c.sendEcomSnapBoostResultEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The builder takes the values in a different order: time, version, id, type. Keep both
        // orders in step when changing either signature.
        EventLogger.logEvent("rd_tiktokec_snapboost_result", new SnapBoostResultBuilder(this.$deprecatedNowTime, this.$deprecatedSnapVersion, this.$deprecatedSnapId, this.$deprecatedSnapType));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcomSnapBoostResultEvent$Companion@8a7c.sendEcomSnapBoostResultEvent$1");
        return unit;
    }
}
