/*
 * Singleton mutable property reference for MultiGuestTheme.emptyMaskPlusIconResId. Reads and
 * writes cast the untyped receiver to MultiGuestTheme and call its accessor, with the icon id
 * boxed as Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskPlusIconResIdPropertyB extends MutablePropertyReference1Impl {
    public static final EmptyMaskPlusIconResIdPropertyB INSTANCE = new EmptyMaskPlusIconResIdPropertyB();

    /**
     * Owner class, name and JVM getter signature let Kotlin reflection identify the property this
     * reference stands for.
     */
    public EmptyMaskPlusIconResIdPropertyB() {
        // MultiGuestTheme.emptyMaskPlusIconResId:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskPlusIconResId", "getEmptyMaskPlusIconResId()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getEmptyMaskPlusIconResId();
    }

    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setEmptyMaskPlusIconResId((Integer) val);
    }
}
