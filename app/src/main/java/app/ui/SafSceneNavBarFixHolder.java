/*
 * Holds the raw nav-bar integer and an enabled flag computed from it, so reading enabled also
 * initializes value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SafSceneNavBarFixHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new SafSceneNavBarFixProvider());

    public static final Lazy<Boolean> enabled =
            LazyKt.lazy(new SafSceneNavBarFixEnabledProvider());
}
