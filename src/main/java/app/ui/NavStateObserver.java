/*
 * Lifecycle observer that copies the host's lifecycle target state onto a back-stack navigator.
 * The navigator always records the new state. Its back-stack entries are updated only once a root
 * is set.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class NavStateObserver
implements LifecycleEventObserver {
    public final BackStackNavigator owner;

    public NavStateObserver(BackStackNavigator backStackNavigator) {
        this.owner = backStackNavigator;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        BackStackNavigator navigator = this.owner;
        // The state is saved before the root check, so it is still recorded while root is null.
        navigator.hostLifecycleState = event.getTargetState();
        // With no root nothing is propagated; otherwise each entry gets the target state stored
        // and then has LIZIZ called.
        if (navigator.root != null) {
            for (NavBackStackEntry navBackStackEntry : navigator.backStack) {
                navBackStackEntry.LLILLJJLI = event.getTargetState();
                navBackStackEntry.LIZIZ();
            }
        }
    }
}
