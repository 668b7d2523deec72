/*
 * Suspend block that sends one PdpEvent to a bridge context as a named JSON event. invoke builds a
 * fresh copy through create, bound to the incoming event and continuation, then runs it at once.
 * invokeSuspend rethrows a failed incoming result, then calls sendEvent with the event name and
 * the event's JSON. It has no suspension point, so it returns Unit unless the result it resumes
 * with is a failure.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.impl.EcPdpRegisterMethodIDL$handle$2$1", f = "EcPdpRegisterMethodIDL.kt", l = {}, m = "invokeSuspend")
/* compiled from: EcPdpRegisterMethodIDL.kt */
public final class PdpJsbEventSender extends SuspendBlock implements Function2 {
    public final BridgeSdkContext $ctx;
    public final EventName3 $eventName;
    public Object L$0;

    public PdpJsbEventSender(BridgeSdkContext ctx, EventName3 eventName, SuspendContinuation<? super PdpJsbEventSender> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$ctx = ctx;
        this.$eventName = eventName;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        PdpJsbEventSender sender = new PdpJsbEventSender(this.$ctx, this.$eventName, (SuspendContinuation) continuation);
        // The argument must be stored before invokeSuspend runs, because that method casts L$0 to
        // PdpEvent; a non-PdpEvent argument fails there with ClassCastException.
        sender.L$0 = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) sender;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets a new instance, so concurrent events do not share L$0.
        return ((PdpJsbEventSender) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcPdpRegisterMethodIDL@c5e4.handle$2$1");
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows the failure carried by a failed result before anything is sent.
        ResultUtils.checkFailure(obj);
        this.$ctx.sendEvent(this.$eventName.getName(), ((PdpEvent) this.L$0).toJson());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPdpRegisterMethodIDL@c5e4.handle$2$1");
        return unit;
    }
}
