/*
 * Second Kotlin property reference to the getSelectedAweme getter of
 * LandscapeProfileListSelectState, exposed as its own shared INSTANCE with the same name and
 * descriptor.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedAwemeRefProperty extends PropertyReference1Impl {
    public static final SelectedAwemeRefProperty INSTANCE = new SelectedAwemeRefProperty();

    public SelectedAwemeRefProperty() {
        super(LandscapeProfileListSelectState.class, "selectedAweme", "getSelectedAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the getter's value directly; the cast throws ClassCastException for any object
        // that is not the state class.
        return ((LandscapeProfileListSelectState)obj).getSelectedAweme();
    }
}
