/*
 * Property reference to ManageGroupState.requireApproval; get casts its argument to that state, so
 * other types throw, and returns the boolean.
 */
package app.ui;

public final class RequireApprovalAltProperty extends PropertyReference {
    public static final RequireApprovalAltProperty INSTANCE = new RequireApprovalAltProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).requireApproval;
    }

    public RequireApprovalAltProperty() {
        super(ManageGroupState.class, "requireApproval", "getRequireApproval()Z", 0);
    }
}
