/*
 * Coroutine body that returns its boolean argument unchanged as a boxed value, traced under a
 * fixed label. create stores the argument in ready on a fresh instance, and invoke unboxes the
 * argument, builds that instance and runs it immediately, so true gives true and false gives
 * false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.common.assem.LazyAssemExtKt$lazyAssemble$2$1", f = "LazyAssemExt.kt", l = {}, m = "invokeSuspend")
public final class LazyAssemReadySuspendLambda extends BaseSuspendLambda implements Function2 {
    // Defaults to false and is assigned only by create.
    public boolean ready;

    public LazyAssemReadySuspendLambda(SuspendContinuation<? super LazyAssemReadySuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        LazyAssemReadySuspendLambda lazyAssemReadySuspendLambda = new LazyAssemReadySuspendLambda((SuspendContinuation) continuation);
        lazyAssemReadySuspendLambda.ready = ((Boolean) obj).booleanValue();
        return (SuspendContinuation) lazyAssemReadySuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument throws NullPointerException here, and a non-Boolean argument throws
        // ClassCastException.
        boolean booleanValue = (Boolean) obj;
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        return ((LazyAssemReadySuspendLambda) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LazyAssemExtKt@1675.lazyAssemble$2$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object valueOf = Boolean.valueOf(this.ready);
        TraceLogger.end("LazyAssemExtKt@1675.lazyAssemble$2$1");
        return valueOf;
    }
}
