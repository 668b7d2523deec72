/*
 * Reads PhotoNumIndicatorState.marginRight through a Kotlin property reference. get throws
 * ClassCastException unless it is given a PhotoNumIndicatorState, and otherwise returns the stored
 * right margin boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MarginRightPropertyAlt2 extends PropertyReference1Impl {
    public static final MarginRightPropertyAlt2 INSTANCE = new MarginRightPropertyAlt2();

    public MarginRightPropertyAlt2() {
        super(PhotoNumIndicatorState.class, "marginRight", "getMarginRight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoNumIndicatorState) obj).marginRight);
    }
}
