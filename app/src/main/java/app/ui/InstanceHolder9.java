/*
 * Reusable no-op LiveData Observer: onChanged ignores every value it receives.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class InstanceHolder9<T> implements Observer {

    public static final InstanceHolder9 instance = new InstanceHolder9<>();

    @Override
    public final void onChanged(Object obj) {
    }
}
