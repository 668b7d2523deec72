/*
 * Success callback for the activity list fetch. It casts the received object to an
 * ExtraBaseResponse and pushes an ActivityListSuccessState reducer into the view model between
 * begin and end trace markers, the same way the error consumer does.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.viewmodel.SubSpaceActivityListViewModel;

public final class ActivityListSuccessConsumer<T> implements Consumer2 {
    public final SubSpaceActivityListViewModel viewModel;
    public ActivityListSuccessConsumer(SubSpaceActivityListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceActivityListViewModel@c67.fetchActivityList$1");
        ExtraBaseResponse extraBaseResponse = (ExtraBaseResponse) obj;
        // Only the response reference is captured here. Its data is read later, when the view
        // model applies the reducer.
        viewModel.setState(new ActivityListSuccessState(extraBaseResponse));
        TraceLogger.end("SubSpaceActivityListViewModel@c67.fetchActivityList$1");
    }
}
