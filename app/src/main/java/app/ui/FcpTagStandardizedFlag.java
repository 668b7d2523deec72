/*
 * Exposes a boolean setting that a Kotlin lazy computes once, on the first isEnabled call, and
 * then caches.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FcpTagStandardizedFlag {
    public static final Lazy enableFcpTagStandardized = LazyKt.lazy(new FcpTagStandardizedSupplier());

    public static boolean isEnabled() {
        return (Boolean) enableFcpTagStandardized.getValue();
    }
}
