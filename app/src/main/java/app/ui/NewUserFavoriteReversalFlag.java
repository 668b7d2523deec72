/*
 * Caches new_user_favorite_full_reversal_exp; isReversalEnabled returns that boolean, and the
 * settings are queried only on the first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NewUserFavoriteReversalFlag {
    public static final Lazy<Boolean> reversalValue = LazyKt.lazy(new NewUserFavoriteReversalProvider());

    public static boolean isReversalEnabled() {
        return reversalValue.getValue().booleanValue();
    }
}
