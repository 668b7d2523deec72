/*
 * Kotlin mutable property reference to MultiGuestTheme.emptyMaskBackgroundColor, shared as
 * INSTANCE. get and set cast the receiver to MultiGuestTheme and forward to its getter and setter,
 * passing the color as a boxed Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskBackgroundColorPropertyA extends MutablePropertyReference1Impl {
    public static final EmptyMaskBackgroundColorPropertyA INSTANCE = new EmptyMaskBackgroundColorPropertyA();

    public EmptyMaskBackgroundColorPropertyA() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getEmptyMaskBackgroundColor();
    }

    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setEmptyMaskBackgroundColor((Integer) val);
    }
}
