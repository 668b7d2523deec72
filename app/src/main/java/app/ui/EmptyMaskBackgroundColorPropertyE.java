/*
 * Singleton Kotlin property reference bound to MultiGuestTheme.emptyMaskBackgroundColor. get and
 * set cast their Object receiver to MultiGuestTheme and call its getter or setter, with the color
 * carried as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskBackgroundColorPropertyE extends MutablePropertyReference1Impl {
    public static final EmptyMaskBackgroundColorPropertyE INSTANCE = new EmptyMaskBackgroundColorPropertyE();

    public EmptyMaskBackgroundColorPropertyE() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object multiGuestTheme) {
        return ((MultiGuestTheme) multiGuestTheme).getEmptyMaskBackgroundColor();
    }

    /**
     * Both the receiver cast and the Integer cast must succeed, or a ClassCastException is thrown
     * and nothing is stored.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setEmptyMaskBackgroundColor((Integer) val);
    }
}
