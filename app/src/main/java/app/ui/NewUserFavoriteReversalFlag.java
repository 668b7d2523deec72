package app.ui;

import kotlin.Lazy;

public final class NewUserFavoriteReversalFlag {
    public static final Lazy<Boolean> reversalValue = LazyFactory2.lazy(new NewUserFavoriteReversalProvider());

    public static boolean isReversalEnabled() {
        // Unboxes the lazy Boolean with no extra condition.
        return reversalValue.getValue().booleanValue();
    }
}
