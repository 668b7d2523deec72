package app.ui;

import androidx.lifecycle.Lifecycle;

/**
 * Stateless helper; passing a null lifecycle throws NullPointerException.
 */
public final class LifecycleUtil {
    // DESTROYED is the lowest state, so this only holds for a destroyed lifecycle.
    public static final boolean isDestroyed(Lifecycle lifecycle) {
        return lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0;
    }
}
