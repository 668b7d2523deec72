/*
 * A Lifecycle whose state is always DESTROYED and which ignores every add or remove of an
 * observer, so anything bound to it sees a finished lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class DestroyedLifecycle2 extends Lifecycle {
    @Override
    public final void addObserver(LifecycleObserver lifecycleObserver) {
    }

    @Override
    public final State getCurrentState() {
        return State.DESTROYED;
    }

    @Override
    public final void removeObserver(LifecycleObserver lifecycleObserver) {
    }
}
