/*
 * Mutable property reference, used as INSTANCE, over MultiGuestTheme.emptyMaskPlusIconResId. get
 * and set cast the theme argument to MultiGuestTheme and delegate to its getter or setter, passing
 * the id as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskPlusIconResIdPropertyC extends MutablePropertyReference1Impl {
    public static final EmptyMaskPlusIconResIdPropertyC INSTANCE = new EmptyMaskPlusIconResIdPropertyC();

    public EmptyMaskPlusIconResIdPropertyC() {
        // MultiGuestTheme.emptyMaskPlusIconResId:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskPlusIconResId", "getEmptyMaskPlusIconResId()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object theme) {
        return ((MultiGuestTheme) theme).getEmptyMaskPlusIconResId();
    }

    /**
     * Casting fails with ClassCastException when theme is not a MultiGuestTheme or val is not an
     * Integer.
     */
    @Override
    public void set(Object theme, Object val) {
        ((MultiGuestTheme) theme).setEmptyMaskPlusIconResId((Integer) val);
    }
}
