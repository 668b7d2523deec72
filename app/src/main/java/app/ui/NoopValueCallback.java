/*
 * A ValueCallback that ignores every value it receives, shared through one INSTANCE created when
 * the class loads.
 */
package app.ui;

import android.webkit.ValueCallback;

public final class NoopValueCallback<T> implements ValueCallback<T> {
    public static final NoopValueCallback INSTANCE;

    @Override
    public final void onReceiveValue(T it) {
    }

    static {
        NoopValueCallback instance = new NoopValueCallback();
        INSTANCE = instance;
    }
}
