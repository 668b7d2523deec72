package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to marginRight; get boxes the int of a PhotoNumIndicatorState.
 */
public final class MarginRightProperty extends PropertyReference1Impl {
    public static final MarginRightProperty INSTANCE = new MarginRightProperty();

    public MarginRightProperty() {
        super(PhotoNumIndicatorState.class, "marginRight", "getMarginRight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoNumIndicatorState) obj).marginRight);
    }
}
