/*
 * A ValueCallback that ignores every value it receives, shared through one INSTANCE created when
 * the class loads.
 */
package app.ui;

import android.webkit.ValueCallback;

public final class EmptyValueCallback<T> implements ValueCallback<T> {
    public static final EmptyValueCallback INSTANCE;

    @Override
    public final void onReceiveValue(T it) {
    }

    static {
        EmptyValueCallback instance = new EmptyValueCallback();
        INSTANCE = instance;
    }
}
