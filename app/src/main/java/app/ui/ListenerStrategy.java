/*
 * One kind of view tree observer listener: how to recognize it, its flag, its interface and how to
 * remove it.
 */
package app.ui;

import android.view.ViewTreeObserver;

public interface ListenerStrategy {
    boolean accepts(Object listener);

    int getFlag();

    Class<?> getListenerClass();

    void removeListener(ViewTreeObserver observer, Object listener);
}
