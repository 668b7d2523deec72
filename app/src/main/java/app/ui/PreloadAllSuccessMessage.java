package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda; every call returns the fixed log text "preloadAllSuccess".
 */
public final class PreloadAllSuccessMessage extends Lambda implements
        Function0 {
    public static final int ARITY = 0;

    // Instantiated once when the class is loaded; the instance is not kept.
    static {
        new PreloadAllSuccessMessage();
    }

    public PreloadAllSuccessMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "preloadAllSuccess";
    }
}
