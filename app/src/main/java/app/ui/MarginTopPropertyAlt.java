package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Same field as MarginTopProperty; get throws ClassCastException unless photoNumIndicatorState is a
 * PhotoNumIndicatorState.
 */
public final class MarginTopPropertyAlt extends PropertyReference1Impl {
    public static final MarginTopPropertyAlt INSTANCE = new MarginTopPropertyAlt();

    public MarginTopPropertyAlt() {
        super(PhotoNumIndicatorState.class, "marginTop", "getMarginTop()I", 0);
    }

    @Override
    public final Object get(Object photoNumIndicatorState) {
        return Integer.valueOf(((PhotoNumIndicatorState) photoNumIndicatorState).marginTop);
    }
}
