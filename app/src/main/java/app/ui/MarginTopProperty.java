/*
 * Kotlin property reference to PhotoNumIndicatorState.marginTop, which holds the margin computed
 * in the state's constructor, not an input. get casts to the state and boxes that int.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MarginTopProperty extends PropertyReference1Impl {
    public static final MarginTopProperty INSTANCE = new MarginTopProperty();

    public MarginTopProperty() {
        super(PhotoNumIndicatorState.class, "marginTop", "getMarginTop()I", 0);
    }

    @Override
    public final Object get(Object photoNumIndicatorState) {
        return Integer.valueOf(((PhotoNumIndicatorState) photoNumIndicatorState).marginTop);
    }
}
