/*
 * isEnabled returns the favorite-state flag, fetched once through a Kotlin lazy and cached.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FavoriteStateAgentHolder {
    public static final Lazy<Boolean> enabledLazy = LazyKt.lazy(new FavoriteStateAgentGetter());

    public static final boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
