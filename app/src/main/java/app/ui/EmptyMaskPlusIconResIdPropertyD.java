/*
 * Property reference to MultiGuestTheme.emptyMaskPlusIconResId, reached through the INSTANCE
 * singleton. Each call casts its Object receiver to MultiGuestTheme and uses the theme's getter or
 * setter, with the id as a boxed Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskPlusIconResIdPropertyD extends MutablePropertyReference1Impl {
    public static final EmptyMaskPlusIconResIdPropertyD INSTANCE = new EmptyMaskPlusIconResIdPropertyD();

    public EmptyMaskPlusIconResIdPropertyD() {
        // MultiGuestTheme.emptyMaskPlusIconResId:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskPlusIconResId", "getEmptyMaskPlusIconResId()Ljava/lang/Integer;", 0);
    }

    /**
     * The Integer comes back boxed and uncast, so a null id stays null.
     */
    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getEmptyMaskPlusIconResId();
    }

    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setEmptyMaskPlusIconResId((Integer) val);
    }
}
