/*
 * Property reference on PdpTabBarState's bodyContent that reads the int and returns it boxed.
 */
package app.ui;

public final class BodyContentProperty extends StatePropertyReference {
    public static final BodyContentProperty INSTANCE = new BodyContentProperty();

    public BodyContentProperty() {
        super(PdpTabBarState.class, "bodyContent", "getBodyContent()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than calling the getter named in the descriptor.
        return Integer.valueOf(((PdpTabBarState) obj).bodyContent);
    }
}
