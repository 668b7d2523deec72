/*
 * Singleton property reference for MultiGuestTheme.emptyMaskBackgroundColor. Reads and writes go
 * through the theme's getter and setter after casting the untyped receiver, and the value is
 * handled as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskBackgroundColorPropertyB extends MutablePropertyReference1Impl {
    public static final EmptyMaskBackgroundColorPropertyB INSTANCE = new EmptyMaskBackgroundColorPropertyB();

    /**
     * Owner class, property name and JVM getter signature are what Kotlin reflection uses to
     * identify this property.
     */
    public EmptyMaskBackgroundColorPropertyB() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object theme) {
        return ((MultiGuestTheme) theme).getEmptyMaskBackgroundColor();
    }

    @Override
    public void set(Object theme, Object val) {
        ((MultiGuestTheme) theme).setEmptyMaskBackgroundColor((Integer) val);
    }
}
