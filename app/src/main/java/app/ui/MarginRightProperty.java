/*
 * Kotlin property reference for PhotoNumIndicatorState.marginRight. get casts its argument to that
 * class, throwing ClassCastException for any other type, and returns the field boxed as an
 * Integer.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MarginRightProperty extends PropertyReference1Impl {
    public static final MarginRightProperty INSTANCE = new MarginRightProperty();

    public MarginRightProperty() {
        super(PhotoNumIndicatorState.class, "marginRight", "getMarginRight()I", 0);
    }

    @Override
    public final Object get(Object state) {
        return Integer.valueOf(((PhotoNumIndicatorState) state).marginRight);
    }
}
