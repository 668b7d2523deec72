/*
 * Describes a value holder that can be read, written and observed per lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface LiveState3<T> {
    void observe(LifecycleOwner owner, Observer<T> observer);
    void removeObservers(LifecycleOwner owner);
    T get();
    void set(T v);
}
