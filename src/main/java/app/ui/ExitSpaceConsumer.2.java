/*
 * Handles an exit-space event for the feed view model: invokes the stored callback, passes
 * StateResetAction to setState, then reports "exit_space" with the current post id and
 * subscription flag, inside one named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the exit callback, updates the state and reports the "exit_space" tracking event.
 */
public final class ExitSpaceConsumer<T> implements EventConsumer {
    public final Function0<Unit> onExit;
    public final SubSpaceFeedVM vm;

    /**
     * The callback is stored as a Function0<Unit>.
     */
    public ExitSpaceConsumer(SubSpaceFeedVM vm2, ExitSpaceCallback onExit) {
        this.onExit = onExit;
        this.vm = vm2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.exitSpace$1");
        // The callback is invoked before setState.
        onExit.invoke();
        vm.setState(new StateResetAction());
        PostEventReporterV2 tracker = vm.getTracker();
        SubSpaceFeedState spaceState = vm.getSpaceState();
        // With no space state the event is still reported, with a null post id.
        String postId = spaceState != null ? spaceState.postId : null;
        tracker.report("exit_space", postId, vm.isSubscribed());
        TraceLogger.end("SubSpaceFeedVM@e7dc.exitSpace$1");
    }
}
