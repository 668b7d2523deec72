/*
 * Property reference to ManageGroupState.requireApproval; get casts its argument to that state and
 * returns the boolean.
 */
package app.ui;

public final class RequireApprovalProperty2 extends PropertyReference {
    public static final RequireApprovalProperty2 INSTANCE = new RequireApprovalProperty2();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).requireApproval;
    }

    public RequireApprovalProperty2() {
        super(ManageGroupState.class, "requireApproval", "getRequireApproval()Z", 0);
    }
}
