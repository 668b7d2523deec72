/*
 * Kotlin one-argument property reference that reads rightLineVisible from a StickerBorderLineModel
 * through its boolean getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for right line visibility
public final class RightLineVisibleProperty extends PropertyReference1Impl {
    
    public static final RightLineVisibleProperty INSTANCE = new RightLineVisibleProperty();

    public RightLineVisibleProperty() {
        super(StickerBorderLineModel.class, "rightLineVisible", "getRightLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException, and the boolean is returned
        // boxed.
        return ((StickerBorderLineModel) receiver).getRightLineVisible();
    }
}
