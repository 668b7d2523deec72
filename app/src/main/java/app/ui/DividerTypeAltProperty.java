/*
 * Kotlin property reference to the dividerType property of MultiGuestTheme, shared through
 * INSTANCE, so reflective or delegated code can read and write it without a direct call.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class DividerTypeAltProperty extends MutablePropertyReference1Impl {
    public static final DividerTypeAltProperty INSTANCE = new DividerTypeAltProperty();

    public DividerTypeAltProperty() {
        super(MultiGuestTheme.class, "dividerType", "getDividerType()I", 0);
    }

    @Override
    public final Object get(Object theme) {
        return ((MultiGuestTheme) theme).getDividerType();
    }

    @Override
    public final void set(Object theme, Object value) {
        ((MultiGuestTheme) theme).setDividerType(((Number) value).intValue());
    }
}
