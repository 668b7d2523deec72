/*
 * LiveData observer whose onChanged ignores every value. Attaching it subscribes without reacting,
 * and INSTANCE is a shared copy.
 */
package app.ui;


import androidx.lifecycle.Observer;
public final class NoOpObserver8<T> implements Observer<T> {
    public static final NoOpObserver8 INSTANCE = new NoOpObserver8();

    public NoOpObserver8() {
    }

    @Override
    public final void onChanged(T t) {
    }
}
