/*
 * Property reference to ManageGroupState.requireApproval; get casts its argument to that state, so
 * other types throw, and returns the boolean.
 */
package app.ui;

public final class RequireApprovalThirdProperty extends PropertyReference {
    public static final RequireApprovalThirdProperty INSTANCE = new RequireApprovalThirdProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).requireApproval;
    }

    public RequireApprovalThirdProperty() {
        super(ManageGroupState.class, "requireApproval", "getRequireApproval()Z", 0);
    }
}
