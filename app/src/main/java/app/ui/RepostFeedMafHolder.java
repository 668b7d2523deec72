/*
 * isEnabled returns the repost-feed flag, computed once by a Kotlin lazy and then cached.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RepostFeedMafHolder {
    public static final Lazy<Boolean> lazyEnabled = LazyKt.lazy(new RepostFeedMafGetter());

    public static boolean isEnabled() {
        return lazyEnabled.getValue();
    }
}
