/*
 * Kotlin one-argument property reference that reads centerVerticalLineVisible from a
 * StickerBorderLineModel through its boolean getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for center vertical line visibility
public final class CenterVerticalLineVisibleProperty extends PropertyReference1Impl {
    
    public static final CenterVerticalLineVisibleProperty INSTANCE = new CenterVerticalLineVisibleProperty();

    public CenterVerticalLineVisibleProperty() {
        super(StickerBorderLineModel.class, "centerVerticalLineVisible", "getCenterVerticalLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The cast makes any receiver that is not a StickerBorderLineModel throw
        // ClassCastException, and the boolean is returned boxed.
        return ((StickerBorderLineModel) receiver).getCenterVerticalLineVisible();
    }
}
