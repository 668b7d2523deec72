/*
 * Base LiveDataSource whose observing, removing and value-setting methods all do nothing. Only
 * getValue has behavior, and it throws, so a subclass must override getValue before anything reads
 * a value.
 */
package app.ui;


import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

public class LiveDataSourceAdapter<T> implements LiveDataSource<T> {

    /**
     * On the base class this throws a RuntimeException instead of returning a value.
     */
    public T getValue() {
        throw new RuntimeException("subclass must implement this method");
    }

    @Override
    public void observe(
            LifecycleOwner lifecycleOwner,
            Observer<T> listener) {

    }

    @Override
    public void removeObserver(Observer<T> listener) {

    }


    public void observeForever(Observer<T> listener) {

    }


    public void observeOnce(
            LifecycleOwner lifecycleOwner,
            Observer<T> listener
    ) {

    }

    public void setValue(T value) {

    }

    public void removeObservers(
            LifecycleOwner lifecycleOwner
    ) {

    }
}
