/*
 * Exposes CommentManagementVMState's selectedCount field as a Kotlin mutable property reference,
 * reached through the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class SelectedCountProperty2 extends MutablePropertyReference1Impl {
    public static final SelectedCountProperty2 INSTANCE = new SelectedCountProperty2();

    public SelectedCountProperty2() {
        // The name and getter signature given here identify the property to Kotlin reflection.
        super(CommentManagementVMState.class, "selectedCount", "getSelectedCount()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object commentManagementVMState) {
        // The receiver must be a CommentManagementVMState, or the cast throws.
        return ((CommentManagementVMState) commentManagementVMState).selectedCount;
    }

    /**
     * The value must be a OneShot or null, or the cast throws.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((CommentManagementVMState) receiver).selectedCount = (OneShot) value;
    }
}
