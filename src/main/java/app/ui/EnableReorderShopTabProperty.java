/*
 * Exposes ProductViewState's enableReorderShopTab field as a read-only Kotlin property reference.
 */
package app.ui;

public final class EnableReorderShopTabProperty extends PropertyReference {
    public static final EnableReorderShopTabProperty INSTANCE = new EnableReorderShopTabProperty();

    public EnableReorderShopTabProperty() {
        super(ProductViewState.class, "enableReorderShopTab", "getEnableReorderShopTab()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The value is a Boolean object, returned unchanged, so null reaches the caller as null.
        return ((ProductViewState) obj).enableReorderShopTab;
    }
}
