/*
 * Implements a coroutine body, callable as a two-argument function, that logs one
 * "rd_ec_mix_mall_get_gaid" event through EventLogger with values captured at construction. invoke
 * builds a fresh copy bound to the given continuation and runs it straight away; the body has no
 * suspension point, so it returns Unit directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.tools.MixMallUtils$sendMallGetGaidEvent$1", f = "MixMallUtils.kt", l = {}, m = "invokeSuspend")
public final class MallGaidEventCoroutine extends SuspendLambdaBase implements Function2 {
    public final String eventSource;
    public final int count;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final long timestamp;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument; only the continuation is carried into the copy.
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies every captured field so each run works on its own instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MallGaidEventCoroutine(this.eventSource, this.count, this.flagOne, this.flagTwo, this.flagThree, this.timestamp, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixMallUtils@2261.sendMallGetGaidEvent$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        String eventSource = this.eventSource;
        int count = this.count;
        boolean flagOne = this.flagOne;
        boolean flagTwo = this.flagTwo;
        boolean flagThree = this.flagThree;
        long timestamp = this.timestamp;

        // CacheStatsLambda receives the fields in a different order: count, timestamp,
        // eventSource, then the three flags.
        EventLogger.log("rd_ec_mix_mall_get_gaid", new CacheStatsLambda(count, timestamp, eventSource, flagOne, flagTwo, flagThree));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixMallUtils@2261.sendMallGetGaidEvent$1");
        return unit;
    }

    public MallGaidEventCoroutine(String str, int i, boolean z, boolean z2, boolean z3, long j, CoroutineContinuation<? super MallGaidEventCoroutine> continuation) {
        // Arity 2 matches the Function2 interface.
        super(2, (CoroutineContinuation) continuation);
        this.eventSource = str;
        this.count = i;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.timestamp = j;
    }
}
