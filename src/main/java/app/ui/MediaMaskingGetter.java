/*
 * Kotlin property reference to isMediaMessageMasking on MessageListVmState; get casts the argument
 * to that state and returns the flag as a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MediaMaskingGetter extends PropertyReference1Impl {
    public static final MediaMaskingGetter INSTANCE;

    public MediaMaskingGetter() {
        super(MessageListVmState.class, "isMediaMessageMasking", "isMediaMessageMasking()Z", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MessageListVmState)o).isMediaMessageMasking;
    }

    static {
        INSTANCE = new MediaMaskingGetter();
    }
}
