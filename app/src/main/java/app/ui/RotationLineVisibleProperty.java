/*
 * Kotlin one-argument property reference that reads rotationLineVisible from a
 * StickerBorderLineModel.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for rotation line visibility
public final class RotationLineVisibleProperty extends PropertyReference1Impl {
    
    public static final RotationLineVisibleProperty INSTANCE = new RotationLineVisibleProperty();

    public RotationLineVisibleProperty() {
        // The descriptor names a getter with no arguments that returns boolean ("Z"), the same
        // property that get reads.
        super(StickerBorderLineModel.class, "rotationLineVisible", "getRotationLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((StickerBorderLineModel) receiver).getRotationLineVisible();
    }
}
