/*
 * Singleton property reference that reads the int cartItemCount field of a SearchCartState.
 */
package app.ui;

public final class CartItemCountProperty extends PropertyReference {

    public static final CartItemCountProperty INSTANCE = new CartItemCountProperty();

    @Override
    public final Object get(Object obj) {
        // The int is boxed with Integer.valueOf, because get returns Object.
        return Integer.valueOf(((SearchCartState) obj).cartItemCount);
    }

    public CartItemCountProperty() {
        super(SearchCartState.class, "cartItemCount", "getCartItemCount()I", 0);
    }
}
