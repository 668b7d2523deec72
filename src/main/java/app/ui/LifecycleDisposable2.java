/*
 * Disposable that ends a lifecycle binding. dispose first detaches the observer from the owner's
 * lifecycle, so no further events reach it, then releases any Cleanup still held in oldRef.
 */
package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDisposable2 implements Disposable5 {

    public final LifecycleOwner archRef;
    public final LifecycleEventObserver fsModuleRef;
    public final ValueBox oldRef;

    public LifecycleDisposable2(LifecycleStateObserver lifecycleStateObserver, LifecycleOwner lifecycleOwner, ValueBox valueBox) {
        this.archRef = lifecycleOwner;
        this.fsModuleRef = lifecycleStateObserver;
        this.oldRef = valueBox;
    }

    @Override // app.ui.Disposable5
    public final void dispose() {
        this.archRef.getLifecycle().removeObserver(this.fsModuleRef);
        Cleanup it = (Cleanup) this.oldRef.element;
        if (it != null) {
            it.release();
        }
    }
}
