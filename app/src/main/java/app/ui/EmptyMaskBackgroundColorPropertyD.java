/*
 * Property reference to MultiGuestTheme.emptyMaskBackgroundColor, used through the INSTANCE
 * singleton. get returns the theme's Integer color and set stores one, each casting the Object
 * receiver to MultiGuestTheme first.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskBackgroundColorPropertyD extends MutablePropertyReference1Impl {
    public static final EmptyMaskBackgroundColorPropertyD INSTANCE = new EmptyMaskBackgroundColorPropertyD();

    public EmptyMaskBackgroundColorPropertyD() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    /**
     * Returns the boxed Integer unchanged, so a null color stays null for the caller.
     */
    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getEmptyMaskBackgroundColor();
    }

    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setEmptyMaskBackgroundColor((Integer) val);
    }
}
