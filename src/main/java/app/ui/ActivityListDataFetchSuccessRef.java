/*
 * Singleton property reference to the activityListDataFetchSuccess event field of
 * PGCSubSpaceActivityListVMState. Its get method reads that field from a state object passed in.
 */
package app.ui;

public final class ActivityListDataFetchSuccessRef extends PropertyReference3 {
    public static final ActivityListDataFetchSuccessRef INSTANCE = new ActivityListDataFetchSuccessRef();

    public ActivityListDataFetchSuccessRef() {
        super(PGCSubSpaceActivityListVMState.class, "activityListDataFetchSuccess", "getActivityListDataFetchSuccess()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a PGCSubSpaceActivityListVMState, or the cast throws
        // ClassCastException.
        return ((PGCSubSpaceActivityListVMState) obj).activityListDataFetchSuccess;
    }
}
