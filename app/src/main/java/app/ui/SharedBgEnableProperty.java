/*
 * Kotlin property reference to the boolean enable property of GuestSharedBg, shared through
 * INSTANCE, letting reflective or delegated code read and write it.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class SharedBgEnableProperty extends MutablePropertyReference1Impl {
    public static final SharedBgEnableProperty INSTANCE = new SharedBgEnableProperty();

    public SharedBgEnableProperty() {
        // The descriptor getEnable()Z names a boolean getter; get returns it boxed and set casts
        // the incoming value to Boolean.
        super(GuestSharedBg.class, "enable", "getEnable()Z", 0);
    }

    @Override
    public final Object get(Object guestSharedBg) {
        return ((GuestSharedBg) guestSharedBg).getEnable();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((GuestSharedBg) receiver).setEnable((Boolean) value);
    }
}
