package app.ui;

/**
 * Property reference to the manageStatus field of CommentManagementVMState, shared through
 * INSTANCE.
 */
public final class ManageStatusProperty extends MutablePropertyRef {
    public static final ManageStatusProperty INSTANCE = new ManageStatusProperty();

    public ManageStatusProperty() {
        super(CommentManagementVMState.class, "manageStatus", "getManageStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((CommentManagementVMState) obj).manageStatus;
    }

    /**
     * The value must be a ResultHolder or null, or the cast throws.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((CommentManagementVMState) obj).manageStatus = (ResultHolder) obj2;
    }
}
