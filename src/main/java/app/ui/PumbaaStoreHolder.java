/*
 * One-time setup of a shared store: the first init call takes a registered store service, or else
 * a shared TTStore created lazily, and publishes it in the static field; later calls do nothing.
 */
package app.ui;

import com.bytedance.pumbaa.base2.interfaces.IStore;
import com.bytedance.pumbaa.impl.tt.TTStore;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PumbaaStoreHolder {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until the first init call finishes.
     */
    public static IStore store;

    public static void init() {
        // compareAndSet lets only one caller run the lookup even when init is called concurrently.
        if (initialized.compareAndSet(false, true)) {
            IStore iStore = (IStore) ServiceLookup.getService(IStore.class, false);
            if (iStore == null && (iStore = ServiceLookup.ttStore) == null) {
                // Double-checked lazy creation of the fallback store
                synchronized (IStore.class) {
                    iStore = ServiceLookup.ttStore;
                    if (iStore == null) {
                        iStore = new TTStore();
                        ServiceLookup.ttStore = iStore;
                    }
                }
            }
            store = iStore;
        }
    }
}
