/*
 * Holds the raw keyboard integer and an enabled flag computed from it, so reading enabled also
 * initializes value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SafSceneOptKeyboardHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new SafSceneOptKeyboardProvider());

    public static final Lazy<Boolean> enabled =
            LazyKt.lazy(new SafSceneOptKeyboardEnabledProvider());
}
