/*
 * Logs an automatic scroll in a following feed from one index to a later one, as a single-step
 * coroutine body. `create` carries both indexes into a fresh instance, and `invoke` runs it at
 * once. `invokeSuspend` sends `follow_feed_auto_scroll` only for a forward move from a
 * non-negative source; any other pair of indexes is silently dropped.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.report.FollowingMobHelper$mobAutoScrollFirstUnreadVideo$1", f = "FollowingMobHelper.kt", l = {}, m = "invokeSuspend")
public final class FollowingAutoScrollMob extends SuspendLambda implements Function2 {
    // Index the feed moved to; it must be strictly greater than `sourceIndex` for anything to be
    // logged.
    public final int targetIndex;
    public final int sourceIndex;

    public FollowingAutoScrollMob(int targetIndex, int sourceIndex, Continuation<? super FollowingAutoScrollMob> continuation) {
        super(2, (Continuation) continuation);
        this.targetIndex = targetIndex;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FollowingAutoScrollMob(this.targetIndex, this.sourceIndex, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((FollowingAutoScrollMob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("FollowingMobHelper@f1a2.mobAutoScrollFirstUnreadVideo$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        int target = this.targetIndex;
        int source = this.sourceIndex;
        // Together these conditions mean 0 <= source < target. For example, source 2 and target 5
        // log a skip_count of 3, while source 3 and target 3, or source -1, log nothing.
        if (target > source && target > 0 && source >= 0) {
            // A `LinkedHashMap` keeps the parameters in insertion order, and every value is sent
            // as a decimal string.
            LinkedHashMap params = new LinkedHashMap();
            params.put("source_index", String.valueOf(source));
            params.put("target_index", String.valueOf(target));
            // The difference cannot overflow, because both values are non-negative and target is
            // greater than source.
            params.put("skip_count", String.valueOf(target - source));
            EventLogger13.trackEventAll("follow_feed_auto_scroll", params);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FollowingMobHelper@f1a2.mobAutoScrollFirstUnreadVideo$1");
        return unit;
    }
}
