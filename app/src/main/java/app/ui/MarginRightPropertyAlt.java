/*
 * Kotlin property reference to the marginRight field of PhotoNumIndicatorState, used through the
 * single INSTANCE. get casts the given object to that state and returns the value as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MarginRightPropertyAlt extends PropertyReference1Impl {
    public static final MarginRightPropertyAlt INSTANCE = new MarginRightPropertyAlt();

    public MarginRightPropertyAlt() {
        super(PhotoNumIndicatorState.class, "marginRight", "getMarginRight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoNumIndicatorState) obj).marginRight);
    }
}
