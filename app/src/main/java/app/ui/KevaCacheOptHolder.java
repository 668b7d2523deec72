/*
 * Caches the cold-boot cache-opt integer once; getFlags unboxes it for the bit providers, which
 * call it through INSTANCE.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KevaCacheOptHolder {
    public static final KevaCacheOptHolder INSTANCE = new KevaCacheOptHolder();

    public static final Lazy<Integer> lazyFlags =
            LazyKt.lazy(new KevaCacheOptProvider());

    public static int getFlags() {
        return lazyFlags.getValue();
    }
}
