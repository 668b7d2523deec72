/*
 * Holds a Kotlin lazy value that builds one MonitorHandlerHolder on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MonitorHelperHolder {
    public static final Lazy helper = LazyKt.lazy(new MonitorHelperSupplier());
}
