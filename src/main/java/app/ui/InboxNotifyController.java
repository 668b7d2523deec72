/*
 * NotifyController that, on show, records the impression id through NotifyStore.recordClear and
 * then replaces NotifyControllerHolder.current with its delegate. Clearing does nothing.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class InboxNotifyController extends NotifyController {
    /**
     * The delegate is built on the first getDelegate call by NotifyControllerFactory, which
     * returns a new DefaultNotifyController.
     */
    public final DeferredValue delegate = LazyFactory2.create(LazyMode.NONE, NotifyControllerFactory.INSTANCE);

    @Override
    public final void clearNotification(long j) {
    }

    @Override
    public final void showNotification(Context context, LifecycleOwner lifecycleOwner, String str, long j) {
        NotifyStore.recordClear(j);
        NotifyControllerHolder.current = getDelegate();
    }

    public final NotifyController getDelegate() {
        DeferredValue deferredValue = this.delegate;
        return (NotifyController) deferredValue.getValue();
    }
}
