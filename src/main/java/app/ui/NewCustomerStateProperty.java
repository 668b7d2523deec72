/*
 * Property reference that reads newCustomerState from a ShopMallMixState and is shared through one
 * instance.
 */
package app.ui;

public final class NewCustomerStateProperty extends StatePropertyReference {
    public static final NewCustomerStateProperty INSTANCE = new NewCustomerStateProperty();

    public NewCustomerStateProperty() {
        super(ShopMallMixState.class, "newCustomerState", "getNewCustomerState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // obj must be a ShopMallMixState, because it is cast without a check.
        return ((ShopMallMixState) obj).newCustomerState;
    }
}
