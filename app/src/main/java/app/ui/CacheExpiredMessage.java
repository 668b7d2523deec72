/*
 * Kotlin Function0 whose invoke returns a fixed string stating that the cache has expired and
 * rendering waits for network data.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheExpiredMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new CacheExpiredMessage();
    }

    public CacheExpiredMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "cache is expired, wait network data to render";
    }
}
