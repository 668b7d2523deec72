/*
 * Exposes CommentManagementVMState's isShowManageButton flag as a Kotlin mutable property
 * reference via the shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ShowManageButtonProperty extends MutablePropertyReference1Impl {
    public static final ShowManageButtonProperty INSTANCE = new ShowManageButtonProperty();

    public ShowManageButtonProperty() {
        super(CommentManagementVMState.class, "isShowManageButton", "isShowManageButton()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a CommentManagementVMState, or the cast throws.
        return ((CommentManagementVMState) obj).isShowManageButton;
    }

    /**
     * A value that is not a Boolean makes the cast throw.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((CommentManagementVMState) obj).isShowManageButton = (Boolean) obj2;
    }
}
