/*
 * Pairs the lazily read "fix_fling_end_bug" integer with a lazy flag derived from it.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FixFlingEndBugHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new FixFlingEndBugProvider());

    public static final Lazy<Boolean> enabled =
            LazyKt.lazy(new FixFlingEndBugEnabledProvider());
}
