/*
 * Handles a join-space event for the feed view model: invokes the stored callback, passes
 * JoinedStateUpdater to setState, then reports "join_space" with the current post id and
 * subscription flag, wrapped in one named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the join callback, updates the state and reports the "join_space" tracking event.
 */
public final class JoinSpaceConsumer<T> implements EventConsumer {
    public final Function0<Unit> onJoin;
    public final SubSpaceFeedVM vm;

    /**
     * An EmptyUnitAction is accepted and stored as a Function0<Unit>.
     */
    public JoinSpaceConsumer(SubSpaceFeedVM vm2, EmptyUnitAction onJoin) {
        this.onJoin = onJoin;
        this.vm = vm2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@f727.joinSpace$1");
        // The callback is invoked before setState.
        onJoin.invoke();
        vm.setState(new JoinedStateUpdater());
        PostEventReporter tracker = vm.getTracker();
        SpaceFeedState spaceState = vm.getSpaceState();
        // A missing space state still sends the report, with a null post id.
        String postId = spaceState != null ? spaceState.postId : null;
        tracker.report("join_space", postId, vm.isSubscribed());
        TraceLogger.end("SubSpaceFeedVM@f727.joinSpace$1");
    }
}
