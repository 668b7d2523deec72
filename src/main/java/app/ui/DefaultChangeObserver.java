/*
 * Ignores the changed value and, on every LiveData change, launches a new RefreshCoroutine in a
 * fresh scope on the default dispatcher.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class DefaultChangeObserver<T> implements Observer {
    public static final DefaultChangeObserver INSTANCE = new DefaultChangeObserver();

    @Override
    public final void onChanged(Object t) {
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher), null, null,
                new RefreshCoroutine(null, null, null),
                3
        );
    }
}
