package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda that returns the same fixed log message on every call.
 */
public final class CacheCompleteSkipPrefetchMessage extends Lambda implements
        Function0 {
    public static final int ARITY = 0;

    // Instantiated once when the class is loaded; the instance is not kept.
    static {
        new CacheCompleteSkipPrefetchMessage();
    }

    public CacheCompleteSkipPrefetchMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The separator is a full-width comma (U+FF0C), kept as an escape.
        return "cache complete\uff0cskip all prefetch";
    }
}
