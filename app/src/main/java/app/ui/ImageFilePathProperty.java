/*
 * Kotlin mutable property reference to GuestSharedBg's imageFilePath string, which casts the
 * receiver and delegates get and set to its accessors.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ImageFilePathProperty extends MutablePropertyReference1Impl {
    public static final ImageFilePathProperty instance = new ImageFilePathProperty();

    public ImageFilePathProperty() {
        super(GuestSharedBg.class, "imageFilePath", "getImageFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GuestSharedBg)receiver).getImageFilePath();
    }

    /**
     * The value is cast to String, so a non-string throws ClassCastException, while null passes
     * the cast.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((GuestSharedBg)receiver).setImageFilePath((String)value);
    }
}
