/*
 * Lifecycle Observer that ignores every value it receives.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NoOpObserver4 implements Observer {
    @Override
    public final void onChanged(Object o) {
    }
}
