/*
 * Kotlin one-argument property reference that reads centerHorizontalLineVisible from a
 * StickerBorderLineModel.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for center horizontal line visibility
public final class CenterHorizontalLineVisibleProperty extends PropertyReference1Impl {
    
    public static final CenterHorizontalLineVisibleProperty INSTANCE = new CenterHorizontalLineVisibleProperty();

    public CenterHorizontalLineVisibleProperty() {
        // The descriptor "()Z" marks a getter with no arguments returning boolean, matching the
        // call made in get.
        super(StickerBorderLineModel.class, "centerHorizontalLineVisible", "getCenterHorizontalLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The boolean is returned boxed, since get must return an Object.
        return ((StickerBorderLineModel) receiver).getCenterHorizontalLineVisible();
    }
}
