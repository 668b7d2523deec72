/*
 * A state reducer for a failed fetch. From the current PGCSubSpaceActivityListVMState it returns a
 * new state that keeps the success field and wraps the stored error in a fresh OneShot.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ActivityListErrorState extends LambdaBase implements Function1 {
    public final Throwable error;
    public ActivityListErrorState(Throwable error) {
        super(1);
        this.error = error;

    }

    @Override
    public final Object invoke(Object obj) {
        PGCSubSpaceActivityListVMState pGCSubSpaceActivityListVMState = (PGCSubSpaceActivityListVMState) obj;
        return new PGCSubSpaceActivityListVMState(pGCSubSpaceActivityListVMState.activityListDataFetchSuccess, new OneShot<Throwable>(this.error));
    }
}
