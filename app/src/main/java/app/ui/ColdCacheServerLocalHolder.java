/*
 * Holds the raw experiment integer and an enabled flag computed from it, so the first read of
 * enabled also initializes value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ColdCacheServerLocalHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new ColdCacheServerLocalProvider());

    public static final Lazy<Boolean> enabled =
            LazyKt.lazy(new ColdCacheServerLocalEnabledProvider());
}
