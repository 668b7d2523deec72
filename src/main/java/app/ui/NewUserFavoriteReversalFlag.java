package app.ui;

public final class NewUserFavoriteReversalFlag {
    public static final DeferredValue2<Boolean> reversalValue = LazyFactory2.lazy(new NewUserFavoriteReversalProvider());

    public static boolean isReversalEnabled() {
        // Unboxes the lazy Boolean with no extra condition.
        return reversalValue.getValue().booleanValue();
    }
}
