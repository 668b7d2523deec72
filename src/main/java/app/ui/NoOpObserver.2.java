/*
 * An observer that ignores every value. Its single shared instance can keep a LiveData observed
 * without acting on the data.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NoOpObserver<T> implements Observer<T> {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    @Override
    public final void onChanged(T t) {
    }
}
