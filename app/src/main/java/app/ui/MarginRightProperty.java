package app.ui;

/**
 * Property reference to marginRight; get boxes the int of a PhotoNumIndicatorState.
 */
public final class MarginRightProperty extends PropertyReference {
    public static final MarginRightProperty INSTANCE = new MarginRightProperty();

    public MarginRightProperty() {
        super(PhotoNumIndicatorState.class, "marginRight", "getMarginRight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoNumIndicatorState) obj).marginRight);
    }
}
