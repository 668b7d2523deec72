/*
 * Exposes CommentManagementVMState's isTabSelected flag as a Kotlin mutable property reference via
 * the shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class TabSelectedProperty extends MutablePropertyReference1Impl {
    public static final TabSelectedProperty INSTANCE = new TabSelectedProperty();

    public TabSelectedProperty() {
        super(CommentManagementVMState.class, "isTabSelected", "isTabSelected()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a CommentManagementVMState, or the cast throws.
        return ((CommentManagementVMState) obj).isTabSelected;
    }

    /**
     * A value that is not a Boolean makes the cast throw.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((CommentManagementVMState) obj).isTabSelected = (Boolean) obj2;
    }
}
