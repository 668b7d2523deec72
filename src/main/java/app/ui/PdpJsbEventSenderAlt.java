/*
 * Suspend block that sends one PdpEvent to a bridge context as a named JSON event. invoke builds a
 * fresh copy through create, bound to the incoming event and continuation, then runs it right
 * away. invokeSuspend rethrows a failed incoming result and calls sendEvent with the event name
 * and the event's JSON. It has no suspension point, so it finishes with Unit unless it resumes
 * with a failure.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.impl.EcPdpRegisterMethodIDL$handle$3$1", f = "EcPdpRegisterMethodIDL.kt", l = {}, m = "invokeSuspend")
/* compiled from: EcPdpRegisterMethodIDL.kt */
public final class PdpJsbEventSenderAlt extends SuspendBlock implements Function2 {
    public final BridgeSdkContext $ctx;
    public final EventName3 $eventName;
    public Object L$0;

    public PdpJsbEventSenderAlt(BridgeSdkContext ctx, EventName3 eventName, SuspendContinuation<? super PdpJsbEventSenderAlt> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$ctx = ctx;
        this.$eventName = eventName;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        PdpJsbEventSenderAlt sender = new PdpJsbEventSenderAlt(this.$ctx, this.$eventName, (SuspendContinuation) continuation);
        // The argument must be stored first, because invokeSuspend casts L$0 to PdpEvent; any
        // other type fails there with ClassCastException.
        sender.L$0 = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) sender;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each event in its own L$0.
        return ((PdpJsbEventSenderAlt) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcPdpRegisterMethodIDL@c5e4.handle$3$1");
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before sendEvent.
        ResultUtils.checkFailure(obj);
        this.$ctx.sendEvent(this.$eventName.getName(), ((PdpEvent) this.L$0).toJson());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPdpRegisterMethodIDL@c5e4.handle$3$1");
        return unit;
    }
}
