/*
 * One-argument function that, when invoked, asks the wrapper's linker to remove a user with the
 * stored compensate-group param and callback. The invoke argument is ignored and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkMicLayoutBinder extends ArityLambda implements Function1 {
    public final RequestResultListener $callback;
    public final LinkMicCompensateGroupListChangeParam $param;
    public final CrossLinkerWrapper $this_doWithLinkerIfEnabled;

    @Override
    public final Object invoke(Object o) {
        this.$this_doWithLinkerIfEnabled.linker.removeUserById(this.$param, this.$callback);
        return Unit.INSTANCE;
    }

    /**
     * The RequestCallback parameter is stored in a RequestResultListener field, so it must be
     * assignable to that type.
     */
    public LinkMicLayoutBinder(CrossLinkerWrapper crossLinkerWrapper, LinkMicCompensateGroupListChangeParam linkMicCompensateGroupListChangeParam, RequestCallback requestCallback) {
        super(1);
        this.$this_doWithLinkerIfEnabled = crossLinkerWrapper;
        this.$param = linkMicCompensateGroupListChangeParam;
        this.$callback = requestCallback;
    }
}
