/*
 * Reads the selectedCount field of a NewUserInterestCardVMState as a read-only Kotlin property
 * reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedCountProperty extends PropertyReference1Impl {
    public static final SelectedCountProperty INSTANCE = new SelectedCountProperty();

    public SelectedCountProperty() {
        super(NewUserInterestCardVMState.class, "selectedCount", "getSelectedCount()I", 0);
    }

    @Override
    public final Object get(Object state) {
        // The int is boxed because get returns Object, so 3 comes back as Integer 3.
        return Integer.valueOf(((NewUserInterestCardVMState) state).selectedCount);
    }
}
