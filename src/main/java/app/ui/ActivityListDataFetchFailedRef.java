/*
 * Singleton property reference to the activityListDataFetchFailed event field of
 * PGCSubSpaceActivityListVMState. Its get method reads that field from a state object passed in.
 */
package app.ui;

public final class ActivityListDataFetchFailedRef extends PropertyReference3 {
    public static final ActivityListDataFetchFailedRef INSTANCE = new ActivityListDataFetchFailedRef();

    public ActivityListDataFetchFailedRef() {
        super(PGCSubSpaceActivityListVMState.class, "activityListDataFetchFailed", "getActivityListDataFetchFailed()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a PGCSubSpaceActivityListVMState, or the cast throws
        // ClassCastException.
        return ((PGCSubSpaceActivityListVMState) obj).activityListDataFetchFailed;
    }
}
