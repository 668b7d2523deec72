package app.ui;

import androidx.lifecycle.LifecycleOwner;

/**
 * Minimal observe and remove contract for values of type T.
 */
public interface LiveDataSource<T> {

    void observe(
            LifecycleOwner lifecycleOwner,
            ValueObserver<T> listener
    );

    void removeObserver(ValueObserver<T> listener);
}
