/*
 * Kotlin property reference to the cancelBlockEvent property of ProfileState3, shared through the
 * single INSTANCE object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CancelBlockEventGetter extends PropertyReference1Impl {
    public static final CancelBlockEventGetter INSTANCE = new CancelBlockEventGetter();

    @Override
    public final Object get(Object profileState3) {
        // Casts the receiver, so any argument other than a ProfileState3 throws
        // ClassCastException; reads the field directly.
        return ((ProfileState3) profileState3).cancelBlockEvent;
    }

    public CancelBlockEventGetter() {
        super(ProfileState3.class, "cancelBlockEvent", "getCancelBlockEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
