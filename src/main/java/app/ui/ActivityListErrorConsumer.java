/*
 * Error callback for the activity list fetch. It casts the received object to a Throwable and
 * pushes an ActivityListErrorState reducer into the view model, between begin and end trace
 * markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.viewmodel.SubSpaceActivityListViewModel;

public final class ActivityListErrorConsumer<T> implements Consumer2 {
    public final SubSpaceActivityListViewModel viewModel;

    public ActivityListErrorConsumer(SubSpaceActivityListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceActivityListViewModel@c67.fetchActivityList$2");
        // Any object that is not a Throwable fails here with ClassCastException. A null passes the
        // cast and is stored as the error.
        Throwable th = (Throwable) obj;
        viewModel.setState(new ActivityListErrorState(th));
        TraceLogger.end("SubSpaceActivityListViewModel@c67.fetchActivityList$2");
    }
}
