/*
 * Logs a fake refresh in a following feed, described by a source and a target position, as a
 * coroutine body that completes without suspending. `create` copies both positions into a new
 * instance, and `invoke` runs it straight away. `invokeSuspend` sends `follow_feed_fake_refresh`
 * only when the target lies strictly after a non-negative source, so invalid or backward pairs
 * produce no event.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.report.FollowingMobHelper$mobFakeRefresh$1", f = "FollowingMobHelper.kt", l = {}, m = "invokeSuspend")
public final class FollowingFakeRefreshMob extends SuspendLambda implements Function2 {
    // Must exceed `sourceIndex`, which also makes it at least 1, for the event to be sent.
    public final int targetIndex;
    public final int sourceIndex;

    public FollowingFakeRefreshMob(int targetIndex, int sourceIndex, Continuation<? super FollowingFakeRefreshMob> continuation) {
        super(2, (Continuation) continuation);
        this.targetIndex = targetIndex;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FollowingFakeRefreshMob(this.targetIndex, this.sourceIndex, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((FollowingFakeRefreshMob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("FollowingMobHelper@f1a2.mobFakeRefresh$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        int target = this.targetIndex;
        int source = this.sourceIndex;
        // Example: source 0 and target 4 send skip_count "4". Target 1 with source 1, or any
        // negative source, is skipped.
        if (target > source && target > 0 && source >= 0) {
            // The parameters keep insertion order and all values are strings.
            LinkedHashMap params = new LinkedHashMap();
            params.put("source_index", String.valueOf(source));
            params.put("target_index", String.valueOf(target));
            params.put("skip_count", String.valueOf(target - source));
            EventLogger13.trackEventAll("follow_feed_fake_refresh", params);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FollowingMobHelper@f1a2.mobFakeRefresh$1");
        return unit;
    }
}
