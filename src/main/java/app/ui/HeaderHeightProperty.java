/*
 * Property reference to the int headerHeight field of VerticalSearchSkinFactorState. The shared
 * INSTANCE reads that field directly from a receiver cast to that state.
 */
package app.ui;

public final class HeaderHeightProperty extends PropertyReference {
    public static final HeaderHeightProperty INSTANCE = new HeaderHeightProperty();

    public HeaderHeightProperty() {
        super(VerticalSearchSkinFactorState.class, "headerHeight", "getHeaderHeight()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type fails the cast with ClassCastException.
        return ((VerticalSearchSkinFactorState) receiver).headerHeight;
    }
}
