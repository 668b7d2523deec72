package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda that creates a new [ConcurrentHashMap].
 */
public final class ConcurrentMapFactory14 extends Lambda implements Function0 {
    public ConcurrentMapFactory14() {
        super(0);
    }

    /**
     * Creates and returns a new ConcurrentHashMap instance.
     *
     * @return A new ConcurrentHashMap instance
     */
    @Override
    public final Object invoke() {
        // Each call returns a new empty map; instances are never shared between callers.
        return new ConcurrentHashMap();
    }
}
