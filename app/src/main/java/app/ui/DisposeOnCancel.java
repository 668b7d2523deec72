/*
 * Cancel handler that disposes its handle on every call, whether the cause is null or not, unlike
 * CancelFutureOnCancel, which acts only on a non-null cause.
 */
package app.ui;

import kotlin.Unit;

public final class DisposeOnCancel extends CancelHandlerBase {
    public final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        this.handle.dispose();
    }

    @Override
    public final Unit invoke(Throwable p1) {
        onCancelled(p1);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DisposeOnCancel[").append(this.handle).append(']'));
    }
}
