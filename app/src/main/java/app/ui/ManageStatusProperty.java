/*
 * Exposes CommentManagementVMState's manageStatus field as a Kotlin mutable property reference
 * through the shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ManageStatusProperty extends MutablePropertyReference1Impl {
    public static final ManageStatusProperty INSTANCE = new ManageStatusProperty();

    public ManageStatusProperty() {
        // The name and getter signature passed here identify the property to Kotlin reflection.
        super(CommentManagementVMState.class, "manageStatus", "getManageStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a CommentManagementVMState, or the cast throws.
        return ((CommentManagementVMState) obj).manageStatus;
    }

    /**
     * The value must be a OneShot or null, or the cast throws.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((CommentManagementVMState) obj).manageStatus = (OneShot) obj2;
    }
}
