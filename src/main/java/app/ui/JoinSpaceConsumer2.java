/*
 * Success callback for joining a space: it runs the stored completion callback, updates the view
 * model state with a JoinedStateReducer, and reports a "join_space" event with the post's home
 * page info and the source id. The steps run in that order between matching TraceLogger begin and
 * end calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.HomePageInfo;

public final class JoinSpaceConsumer2<T> implements Consumer2 {
    public final Function0<Unit> onDone;
    public final SubSpaceFeedVM vm;

    public JoinSpaceConsumer2(SubSpaceFeedVM vm, EmptyUnitLambda7 function0) {
        this.onDone = function0;
        this.vm = vm;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.joinSpace$1");
        // The completion callback runs before the state change and the tracking call.
        this.onDone.invoke();
        this.vm.setState(new JoinedStateReducer());
        SpaceFeedTracker tracker = this.vm.getTracker();
        SpaceFeedPostInfo postInfo = this.vm.getPostInfo();
        // Missing post info still reports the event, with null home page info.
        HomePageInfo homePageInfo = postInfo != null ? postInfo.homePageInfo : null;
        String sourceId = this.vm.getSourceId();
        tracker.reportEvent("join_space", homePageInfo, sourceId);
        TraceLogger.end("SubSpaceFeedVM@e7dc.joinSpace$1");
    }
}
