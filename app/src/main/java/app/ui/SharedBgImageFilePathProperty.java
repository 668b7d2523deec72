/*
 * Kotlin mutable property reference to GuestSharedBg's imageFilePath, which reads and writes the
 * string through the receiver's accessors after a cast.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class SharedBgImageFilePathProperty extends MutablePropertyReference1Impl {
    public static final SharedBgImageFilePathProperty instance = new SharedBgImageFilePathProperty();

    public SharedBgImageFilePathProperty() {
        super(GuestSharedBg.class, "imageFilePath", "getImageFilePath()Ljava/lang/String;", 0);
    }

    /**
     * The receiver must be a GuestSharedBg; any other object throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((GuestSharedBg)receiver).getImageFilePath();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((GuestSharedBg)receiver).setImageFilePath((String)value);
    }
}
