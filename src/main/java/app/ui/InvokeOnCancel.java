/*
 * Adapts an arbitrary callback to the cancel-handler shape: onCancelled and invoke both pass the
 * cause, possibly null, straight to the handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCancel extends CancelHandlerBase {
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancel(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        this.handler.invoke(cause);
    }

    @Override
    public final Unit invoke(Throwable p1) {
        onCancelled(p1);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // The label shows the handler's class name and this wrapper's identity hash, so separate
        // wrappers of the same lambda class print differently.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InvokeOnCancel[").append(this.handler.getClass().getSimpleName()).append('@')
                .append(IdentityUtils.identityHash(this)).append(']'));
    }
}
