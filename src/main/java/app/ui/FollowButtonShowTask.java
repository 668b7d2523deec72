/*
 * Logs a guide_follow_button_show event for a follow button that was shown. The button's context
 * is captured at construction, and a show counter is read when the task runs. create rebuilds the
 * task from the six captured fields on a new continuation, and invoke does that and runs it with
 * Unit. invokeSuspend builds an ordered map of seven string fields inside a trace section and
 * hands it to the event logger.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestMonitor$monitorButtonShow$1", f = "FollowingSuggestMonitor.kt", l = {}, m = "invokeSuspend")
public final class FollowButtonShowTask extends SuspendTask implements Function2 {
    public final String groupId;
    public final String authorId;
    public final String buttonType;
    public final String enterFrom;
    public final String enterMethod;
    public final int followCnt;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        String groupId = this.groupId;
        String authorId = this.authorId;
        String buttonType = this.buttonType;
        String enterFrom = this.enterFrom;
        String enterMethod = this.enterMethod;
        // The constructor takes followCnt first, ahead of the five strings, which differs from the
        // field order.
        return (TaskContinuation<Unit>) (TaskContinuation) new FollowButtonShowTask(this.followCnt, groupId, authorId, buttonType, enterFrom, enterMethod, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FollowingSuggestMonitor@395.monitorButtonShow$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // This is read when the body runs, not when the task was created, so show_count reflects
        // the counter at the moment this task executes.
        int showCount = ShowCounter.getShownCount();
        // A LinkedHashMap keeps keys in insertion order, so the event fields arrive in the order
        // they are put below. It is typed as HashMap, which LinkedHashMap extends.
        HashMap linkedHashMap = new LinkedHashMap();
        String groupId = this.groupId;
        String authorId = this.authorId;
        String buttonType = this.buttonType;
        String enterFrom = this.enterFrom;
        String enterMethod = this.enterMethod;
        int followCnt = this.followCnt;
        linkedHashMap.put("group_id", groupId);
        linkedHashMap.put("author_id", authorId);
        linkedHashMap.put("button_type", buttonType);
        linkedHashMap.put("enter_from", enterFrom);
        linkedHashMap.put("enter_method", enterMethod);
        // Both counts are turned into text so the map holds only strings; a followCnt of 3 is sent
        // as "3".
        linkedHashMap.put("follow_cnt", String.valueOf(followCnt));
        linkedHashMap.put("show_count", String.valueOf(showCount));
        EventLogger13.trackEventAll("guide_follow_button_show", linkedHashMap);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FollowingSuggestMonitor@395.monitorButtonShow$1");
        return unit;
    }

    public FollowButtonShowTask(int followCnt, String groupId, String authorId, String buttonType, String enterFrom, String enterMethod, TaskContinuation continuation) {
        super(2, continuation);
        this.groupId = groupId;
        this.authorId = authorId;
        this.buttonType = buttonType;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.followCnt = followCnt;
    }
}
