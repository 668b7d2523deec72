/*
 * Coroutine body that sends a frequent_follow_tag_show event with the group id, entry source, tag
 * type and three integer fields. invoke builds a new instance through create with the same
 * captured values and runs invokeSuspend with Unit. invokeSuspend first passes its argument to
 * ResultUtils.throwOnFailure. It then fills an ordered map, hands it to
 * MobEventTracker.trackEventAll and returns Unit without suspending.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelMonitor$monitorLabelShow$1", f = "FollowingHvrLabelMonitor.kt", l = {}, m  = "invokeSuspend")
public final class LabelShowMonitorJob extends SuspendingLambda implements Function2 {
    public final String groupId;

    public final String enterFrom;

    public final String tagType;

    public final int duration;
    public final int awemeType;
    public final int videoTitle;

    // The constructor takes the three ints first and then the three strings, which differs from
    // the field order. create must pass the values in this same order.
    public LabelShowMonitorJob(int duration, int awemeType, int videoTitle, String groupId, String enterFrom, String tagType, CoroutineContinuation completion) {
        super(2, completion);
        this.groupId = groupId;
        this.enterFrom = enterFrom;
        this.tagType = tagType;
        this.duration = duration;
        this.awemeType = awemeType;
        this.videoTitle = videoTitle;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LabelShowMonitorJob(duration, awemeType, videoTitle, groupId, enterFrom, tagType, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object)create(obj, (CoroutineContinuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingHvrLabelMonitor@d8a7.monitorLabelShow$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A LinkedHashMap keeps keys in insertion order, so the event parameters go out in the
        // order of the put calls below.
        HashMap hashMap = new LinkedHashMap();
        String groupId = this.groupId;
        String enterFrom = this.enterFrom;
        String tagType = this.tagType;
        int duration = this.duration;
        int awemeType = this.awemeType;
        int videoTitle = this.videoTitle;
        hashMap.put("group_id", groupId);
        hashMap.put("enter_from", enterFrom);
        hashMap.put("tag_type", tagType);
        // The integer fields are sent as decimal strings, so a duration of 1500 becomes "1500".
        // The string fields go in unchanged, including null.
        hashMap.put("duration", String.valueOf(duration));
        hashMap.put("aweme_type", String.valueOf(awemeType));
        hashMap.put("video_title", String.valueOf(videoTitle));
        MobEventTracker.trackEventAll("frequent_follow_tag_show", hashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingHvrLabelMonitor@d8a7.monitorLabelShow$1");
        return unit;
    }
}
