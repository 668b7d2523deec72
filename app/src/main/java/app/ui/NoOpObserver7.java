/*
 * One shared observer instance that ignores every value it is given.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NoOpObserver7<T> implements Observer {

    public static final NoOpObserver7 INSTANCE = new NoOpObserver7();

    @Override
    public void onChanged(Object obj) {
    }
}
