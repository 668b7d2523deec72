/*
 * Reverses a component-callbacks registration. dispose() gets the application from the stored
 * context and unregisters the stored callback from it, with variant 0 or 1 choosing which
 * callbacks type the callback is cast to. Any other variant does nothing.
 */
package app.ui;

import android.content.Context;

public class ComponentCallbackDisposer implements Disposable5 {
    // Selects which callbacks type is unregistered.
    public final int variant;
    public Object callback;
    public Object context;

    /**
     * Argument order is context first, then callback, which is the reverse of the field
     * declaration order.
     */
    public ComponentCallbackDisposer(Object obj, Object obj2, int i) {
        this.variant = i;
        this.context = obj;
        this.callback = obj2;
    }

    public static final void dispose0(ComponentCallbackDisposer componentCallbackDisposer) {
        // Unregistering goes through the application found from the context, so the same callback
        // object must be passed as at registration.
        ViewUtils5.getApplication((Context) componentCallbackDisposer.context).unregisterComponentCallbacks((ResourceCacheCallbacks) componentCallbackDisposer.callback);
    }

    public static final void dispose1(ComponentCallbackDisposer componentCallbackDisposer) {
        ViewUtils5.getApplication((Context) componentCallbackDisposer.context).unregisterComponentCallbacks((MemoryTrimCallback) componentCallbackDisposer.callback);
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                dispose0(this);
                return;
            case 1:
                dispose1(this);
                return;
            default:
                return;
        }
    }
}
