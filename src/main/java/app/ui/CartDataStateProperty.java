/*
 * Singleton property reference that reads the dataState field of a SearchCartState directly, not
 * through a getter call.
 */
package app.ui;

public final class CartDataStateProperty extends PropertyReference {
    public static final CartDataStateProperty INSTANCE = new CartDataStateProperty();

    public CartDataStateProperty() {
        super(SearchCartState.class, "dataState", "getDataState()Lcom/ss/android/ugc/aweme/ecommerce/search/cart/vm/DataState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-SearchCartState argument makes the cast throw ClassCastException.
        return ((SearchCartState) obj).dataState;
    }
}
