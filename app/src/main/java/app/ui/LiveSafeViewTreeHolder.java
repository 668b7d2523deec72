/*
 * Caches the "live_safe_view_tree_opt" flag on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LiveSafeViewTreeHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new LiveSafeViewTreeProvider());
}
