/*
 * Provides a single shared observer instance whose onChanged accepts any value and does nothing
 * with it.
 */
package app.ui;


import androidx.lifecycle.Observer;
/**
 * 空观察者
 */
public final class NoOpObserver3<T> implements Observer {

    public static final NoOpObserver3 INSTANCE = new NoOpObserver3();

    @Override
    public void onChanged(Object value) {
    }
}
