/*
 * Consumer that runs the exit path of a space feed: it calls the exit action, resets the
 * view-model state, then reports an "exit_space" event, all inside one trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.HomePageInfo;

public final class ExitSpaceConsumer<T> implements Consumer2 {
    public final Function0<Unit> onExit;
    public final SubSpaceFeedVM viewModel;

    public ExitSpaceConsumer(SubSpaceFeedVM viewModel, PgcDismissDialogAction onExit) {
        this.onExit = onExit;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        // The begin and end labels must match for the trace section to pair up.
        TraceLogger.begin("SubSpaceFeedVM@f727.exitSpace$1");

        // Execute exit action
        this.onExit.invoke();

        // Reset state
        this.viewModel.setState(new ResetSpaceStateAction());

        // Track exit event
        PostEventReporter tracker = this.viewModel.getTracker();
        SpaceFeedState spaceFeedState = this.viewModel.getSpaceState();
        // homePageInfo is null when there is no space state, and the null is still reported.
        HomePageInfo latestProduct = spaceFeedState != null ? spaceFeedState.homePageInfo : null;
        boolean isSubscribed = this.viewModel.isSubscribed();

        tracker.trackEvent("exit_space", latestProduct, isSubscribed);

        TraceLogger.end("SubSpaceFeedVM@f727.exitSpace$1");
    }
}
