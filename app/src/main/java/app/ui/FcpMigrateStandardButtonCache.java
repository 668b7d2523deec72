/*
 * Keeps a HashMap fallback for the standard button migration setting, plus a Lazy that loads the
 * setting once through FcpMigrateStandardButtonProvider.
 */
package app.ui;

import kotlin.Lazy;

import java.util.HashMap;
import kotlin.LazyKt;

public final class FcpMigrateStandardButtonCache {
    public static final HashMap<String, Boolean> fcpMigrateStandardButtonCache = new HashMap<>();
    public static final Lazy<Object> value = LazyKt.lazy(new FcpMigrateStandardButtonProvider());
}
