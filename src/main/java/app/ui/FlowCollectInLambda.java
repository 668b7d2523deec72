/*
 * Suspend lambda whose first argument is a CoroutineScope: it launches a
 * FlowCollectInInnerCoroutine in that scope with the captured FlowSource and collector, and
 * returns Unit without waiting for it. create copies the source and collector into a new instance
 * and stores the argument in L$0. invoke runs create and then invokeSuspend, so each call works on
 * its own copy.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FlowExt.kt */
@SuspendDebugInfo(c = "com.bytedance.android.livesdk.comp.api.subscription.status.FlowExtKt$collectIn$1$1", f = "FlowExt.kt", l = {}, m = "invokeSuspend")
public final class FlowCollectInLambda extends SuspendLambda implements Function2 {
    public final FlowSource<Object> $this_collectIn;
    public final Function2<Object, Continuation<? super Unit>, Object> collector;
    // Set only by create; invokeSuspend casts it to CoroutineScope, so an argument that is not a
    // scope fails there.
    public Object L$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((FlowCollectInLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // The collector comes last here but second in the field list; create passes arguments in this
    // constructor order.
    public FlowCollectInLambda(FlowSource flowSource, Continuation continuation, Function2 function2) {
        super(2, continuation);
        this.$this_collectIn = flowSource;
        this.collector = function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FlowCollectInLambda flowCollectInLambda = new FlowCollectInLambda(this.$this_collectIn, continuation, this.collector);
        flowCollectInLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) flowCollectInLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowExtKt@320e.collectIn$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineLauncher.launch((CoroutineScope) this.L$0, null, null, new FlowCollectInInnerCoroutine(this.$this_collectIn, null, this.collector), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowExtKt@320e.collectIn$1$1");
        return unit;
    }
}
