/*
 * Logs an enter_following_window_feed event with fixed values, an enter_from of homepage_follow
 * and an is_live of 1, as a two-argument suspend body with no captured state. create and invoke
 * each build a fresh instance on the given continuation. invokeSuspend emits the event between the
 * begin and end of a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.report.FollowingMobHelper$mobFollowSkylightShow$1", f = "FollowingMobHelper.kt", l = {}, m = "invokeSuspend")
public final class FollowingMobSkylightShowTask extends SuspendTask implements Function2 {
    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new FollowingMobSkylightShowTask((TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskContinuation continuation = (TaskContinuation) obj2;
        // Builds the instance directly instead of going through create; with no fields to copy,
        // both routes yield the same kind of task.
        return new FollowingMobSkylightShowTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FollowingMobHelper@f1a2.mobFollowSkylightShow$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before the event is logged.
        ResultUtils.throwOnFailure(obj);
        EventParams3 eventParams = new EventParams3();
        eventParams.putSanitized("enter_from", "homepage_follow");
        eventParams.putSanitized("is_live", "1");
        EventLogger13.trackEventAll("enter_following_window_feed", eventParams.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FollowingMobHelper@f1a2.mobFollowSkylightShow$1");
        return unit;
    }

    public FollowingMobSkylightShowTask(TaskContinuation<? super FollowingMobSkylightShowTask> continuation) {
        super(2, (TaskContinuation) continuation);
    }
}
