/*
 * Lifecycle owner for a dialog: it is STARTED on construction and hands the dialog a
 * DismissDispatcher4, built with this owner and the value 8, as its dismiss listener.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class DismissableLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public DismissableLifecycleOwner(final LoadingDialog3 dialogManager) {
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        dialogManager.setOnDismissListener(new DismissDispatcher4(this, 8));
    }
}
