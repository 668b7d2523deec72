/*
 * Kotlin property reference giving direct get and set access to manageStatus on
 * CommentManagementVMState, typed as an AssemEvent by its descriptor, with INSTANCE shared.
 */
package app.ui;

public final class ManageStatusAccessorJ extends MutablePropertyAccessor {

    public static final ManageStatusAccessorJ INSTANCE = new ManageStatusAccessorJ();

    public ManageStatusAccessorJ() {
        super(CommentManagementVMState.class, "manageStatus", "getManageStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CommentManagementVMState) receiver).manageStatus;
    }

    /**
     * The casts on receiver and value throw ClassCastException when either has the wrong type.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((CommentManagementVMState) receiver).manageStatus = (AssemEvent) value;
    }
}
