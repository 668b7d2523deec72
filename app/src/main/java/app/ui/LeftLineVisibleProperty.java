/*
 * Kotlin one-argument property reference that reads leftLineVisible from a StickerBorderLineModel.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property accessor for left line visibility
public final class LeftLineVisibleProperty extends PropertyReference1Impl {
    
    public static final LeftLineVisibleProperty INSTANCE = new LeftLineVisibleProperty();

    public LeftLineVisibleProperty() {
        // Passes the owner class, the property name and the JVM getter descriptor, where "Z" means
        // the getter returns boolean.
        super(StickerBorderLineModel.class, "leftLineVisible", "getLeftLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((StickerBorderLineModel) receiver).getLeftLineVisible();
    }
}
