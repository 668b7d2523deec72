/*
 * Mutable property reference, exposed as INSTANCE, that reads and writes
 * MultiGuestTheme.emptyMaskBackgroundColor. Each call casts the receiver to MultiGuestTheme and
 * delegates to the matching accessor, with the color boxed as Integer.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class EmptyMaskBackgroundColorPropertyC extends MutablePropertyReference1Impl {
    public static final EmptyMaskBackgroundColorPropertyC INSTANCE = new EmptyMaskBackgroundColorPropertyC();

    public EmptyMaskBackgroundColorPropertyC() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getEmptyMaskBackgroundColor();
    }

    /**
     * A null val passes the Integer cast unchanged; a non-Integer val throws ClassCastException
     * before the setter runs.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setEmptyMaskBackgroundColor((Integer) val);
    }
}
