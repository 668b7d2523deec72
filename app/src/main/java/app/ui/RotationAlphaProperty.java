/*
 * Kotlin one-argument property reference for the float rotationAlpha of a StickerBorderLineModel.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for rotation alpha
public final class RotationAlphaProperty extends PropertyReference1Impl {
    
    public static final RotationAlphaProperty INSTANCE = new RotationAlphaProperty();

    public RotationAlphaProperty() {
        // The "()F" in the descriptor marks a getter with no arguments that returns float, and get
        // calls that getter.
        super(StickerBorderLineModel.class, "rotationAlpha", "getRotationAlpha()F", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((StickerBorderLineModel) receiver).getRotationAlpha();
    }
}
