/*
 * Kotlin property reference to MultiGuestTheme.emptyMaskPlusIconResId, shared through INSTANCE.
 * get and set cast the receiver to MultiGuestTheme and forward to the getter and setter, carrying
 * the resource id as a boxed Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskPlusIconResIdPropertyA extends MutablePropertyReference1Impl {
    public static final EmptyMaskPlusIconResIdPropertyA INSTANCE = new EmptyMaskPlusIconResIdPropertyA();

    public EmptyMaskPlusIconResIdPropertyA() {
        // MultiGuestTheme.emptyMaskPlusIconResId:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskPlusIconResId", "getEmptyMaskPlusIconResId()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object multiGuestTheme) {
        return ((MultiGuestTheme) multiGuestTheme).getEmptyMaskPlusIconResId();
    }

    /**
     * A val that is not an Integer throws ClassCastException; a null val reaches the setter as a
     * null Integer.
     */
    @Override
    public void set(Object multiGuestTheme, Object val) {
        ((MultiGuestTheme) multiGuestTheme).setEmptyMaskPlusIconResId((Integer) val);
    }
}
