/*
 * One-argument function that, when invoked, asks the wrapper's linker to leave the group with the
 * stored leave param and callback. The invoke argument is ignored and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkMicLayoutInvoker extends ArityLambda implements Function1 {
    public final RequestResultListener $callback;
    public final LinkMicLeaveGroupParam $param;
    public final CrossLinkerWrapper $this_doWithLinkerIfEnabled;

    @Override
    public final Object invoke(Object o) {
        this.$this_doWithLinkerIfEnabled.linker.leaveGroup(this.$param, this.$callback);
        return Unit.INSTANCE;
    }

    /**
     * The RequestCallback parameter is stored as a RequestResultListener and passed to leaveGroup
     * unchanged.
     */
    public LinkMicLayoutInvoker(CrossLinkerWrapper crossLinkerWrapper, LinkMicLeaveGroupParam linkMicLeaveGroupParam, RequestCallback requestCallback) {
        super(1);
        this.$this_doWithLinkerIfEnabled = crossLinkerWrapper;
        this.$param = linkMicLeaveGroupParam;
        this.$callback = requestCallback;
    }
}
