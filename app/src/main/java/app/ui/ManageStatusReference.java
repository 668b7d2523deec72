/*
 * Singleton mutable property reference that reads and writes the manageStatus field of a
 * CommentManagementVMState directly, for code that takes state properties as reference objects.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ManageStatusReference extends MutablePropertyReference1Impl {
    public static final ManageStatusReference INSTANCE = new ManageStatusReference();

    public ManageStatusReference() {
        // Passes the owner class, property name and getter signature; get and set fail with a cast
        // error for any other state type.
        super(CommentManagementVMState.class, "manageStatus", "getManageStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((CommentManagementVMState) state).manageStatus;
    }

    @Override
    public final void set(Object state, Object value) {
        ((CommentManagementVMState) state).manageStatus = (OneShot) value;
    }
}
