/*
 * Kotlin one-argument property reference that reads bottomLineVisible from a
 * StickerBorderLineModel through its getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for bottom line visibility
public final class BottomLineVisibleProperty extends PropertyReference1Impl {
    
    public static final BottomLineVisibleProperty INSTANCE = new BottomLineVisibleProperty();

    public BottomLineVisibleProperty() {
        // The signature string is the JVM descriptor of a getter that takes no arguments and
        // returns boolean.
        super(StickerBorderLineModel.class, "bottomLineVisible", "getBottomLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((StickerBorderLineModel) receiver).getBottomLineVisible();
    }
}
