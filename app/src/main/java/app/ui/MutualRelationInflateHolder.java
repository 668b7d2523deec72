/*
 * Holds the raw inflate experiment integer and an enabled flag computed from it, so reading
 * enabled also initializes value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MutualRelationInflateHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new MutualRelationInflateProvider());

    public static final Lazy<Boolean> enabled =
            LazyKt.lazy(new MutualRelationInflateEnabledProvider());
}
