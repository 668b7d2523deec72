/*
 * Kotlin property reference to the getSelectedAweme getter of LandscapeProfileListSelectState,
 * shared through the single INSTANCE so state observers can pass the getter as an object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedAwemeProperty extends PropertyReference1Impl {
    public static final SelectedAwemeProperty INSTANCE = new SelectedAwemeProperty();

    public SelectedAwemeProperty() {
        super(LandscapeProfileListSelectState.class, "selectedAweme", "getSelectedAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked; a null or wrongly typed argument throws instead of returning
        // null.
        return ((LandscapeProfileListSelectState)obj).getSelectedAweme();
    }
}
