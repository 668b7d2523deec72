/*
 * Zero-argument function object whose invoke returns a fixed message saying image preloading has
 * started; the static block builds one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreloadStartLogger extends Lambda implements Function0 {
    public static final int ARITY = 0;

    static {
        new PreloadStartLogger();
    }

    public PreloadStartLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "start preloadImages";
    }
}
