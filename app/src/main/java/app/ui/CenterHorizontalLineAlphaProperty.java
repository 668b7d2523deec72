/*
 * Kotlin one-argument property reference for the float centerHorizontalLineAlpha of a
 * StickerBorderLineModel, read through its getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for center horizontal line alpha
public final class CenterHorizontalLineAlphaProperty extends PropertyReference1Impl {
    
    public static final CenterHorizontalLineAlphaProperty INSTANCE = new CenterHorizontalLineAlphaProperty();

    public CenterHorizontalLineAlphaProperty() {
        super(StickerBorderLineModel.class, "centerHorizontalLineAlpha", "getCenterHorizontalLineAlpha()F", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The primitive float is returned boxed as a Float, and a receiver of any other type fails
        // with ClassCastException.
        return ((StickerBorderLineModel) receiver).getCenterHorizontalLineAlpha();
    }
}
