/*
 * Kotlin mutable property reference for MultiGuestTheme's dividerType, which reads and writes it
 * through the receiver's getter and setter and boxes between Integer and int.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class DividerTypeProperty extends MutablePropertyReference1Impl {
    public static final DividerTypeProperty instance = new DividerTypeProperty();

    public DividerTypeProperty() {
        super(MultiGuestTheme.class, "dividerType", "getDividerType()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((MultiGuestTheme)receiver).getDividerType());
    }

    /**
     * Takes any Number and narrows it with intValue; for example, a Long 3 sets 3.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((MultiGuestTheme)receiver).setDividerType(((Number)value).intValue());
    }
}
