/*
 * Observer contract: observe binds a listener to a LifecycleOwner, and removeObserver detaches
 * that same listener.
 */
package app.ui;


import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

public interface LiveDataSource<T> {

    void observe(
            LifecycleOwner lifecycleOwner,
            Observer<T> listener
    );

    void removeObserver(Observer<T> listener);
}
