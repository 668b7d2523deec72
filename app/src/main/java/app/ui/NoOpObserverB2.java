/*
 * Observer that discards each value it receives. INSTANCE lets callers reuse one object instead of
 * allocating new ones.
 */
package app.ui;


import androidx.lifecycle.Observer;
public final class NoOpObserverB2<T> implements Observer<T> {
    public static final NoOpObserverB2 INSTANCE = new NoOpObserverB2();

    public NoOpObserverB2() {
    }

    @Override
    public final void onChanged(T t) {
    }
}
