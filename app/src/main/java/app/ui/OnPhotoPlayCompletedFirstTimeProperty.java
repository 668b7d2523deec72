/*
 * Property reference to the onPhotoPlayCompletedFirstTime event held by CellEvents, registered
 * with its owner class, name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnPhotoPlayCompletedFirstTimeProperty extends PropertyReference1Impl {
    public static final OnPhotoPlayCompletedFirstTimeProperty INSTANCE = new OnPhotoPlayCompletedFirstTimeProperty();

    public OnPhotoPlayCompletedFirstTimeProperty() {
        super(CellEvents.class, "onPhotoPlayCompletedFirstTime", "getOnPhotoPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field, not the getter named in the signature, so it returns whatever the field
        // holds.
        return ((CellEvents) obj).onPhotoPlayCompletedFirstTime;
    }
}
