/*
 * Builds analytics parameter maps from ActivityStatusParams. reportMentionPosition copies the
 * non-null position, user, rank, enter method and group fields into an insertion-ordered map and
 * hands it, with the event sender, to a task launched on the IO dispatcher.
 * reportActivityStatusText filters first, then logs activity_status_text_show directly with
 * position, user, group and the status level.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class EventReporter27 {
    public static void reportMentionPosition(ActivityStatusParams params) {
        JsonEventSenderHost eventSender = ServiceLocator15.INSTANCE.getEventSender();
        ReportParams7 reportParams = new ReportParams7(params);
        // LinkedHashMap keeps keys in insertion order; null fields are left out instead of being
        // stored as null.
        HashMap<String, String> map = new LinkedHashMap<>();
        String position = reportParams.position;
        if (position != null) {
            map.put("position", position);
        }
        String toUserId = reportParams.toUserId;
        if (toUserId != null) {
            map.put("to_user_id", toUserId);
        }
        Integer rankIndex = reportParams.rankIndex;
        if (rankIndex != null) {
            // The rank is sent as its decimal text, for example 3 becomes "3".
            map.put("rank_index", reportParams.rankIndex.toString());
        }
        String enterMethod = reportParams.enterMethod;
        if (enterMethod != null) {
            map.put("enter_method", enterMethod);
        }
        String toGroupId = reportParams.toGroupId;
        if (toGroupId != null) {
            map.put("to_group_id", toGroupId);
        }
        // Launched without waiting, so the method returns before the task runs.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null,
                new SendReportEventTask(params, eventSender, map, null), 3);
    }

    public static void reportActivityStatusText(ActivityStatusParams params) {
        ServiceLocator15.INSTANCE.getEventSender();
        // Goes on only for non-null params that have either no group or a non-zero level; for
        // example, a group with level 0 reports nothing.
        if (params != null && (params.toGroupId == null || params.activityStatusLevel != 0)) {
            // A status of -1 towards a user is not shown, so nothing is reported
            if (params.toUserId != null && params.activityStatusLevel == -1) {
                return;
            }
            ReportParams7 reportParams = new ReportParams7(params);
            HashMap map = new LinkedHashMap<>();
            String position = reportParams.position;
            if (position != null) {
                map.put("position", position);
            }
            String toUserId = reportParams.toUserId;
            if (toUserId != null) {
                map.put("to_user_id", toUserId);
            }
            String toGroupId = reportParams.toGroupId;
            if (toGroupId != null) {
                map.put("to_group_id", toGroupId);
            }
            // Unlike the other keys, the level is always added; for example, level 2 becomes "2".
            map.put("activity_status_level", String.valueOf(reportParams.activityStatusLevel));
            EventLogger.onEvent("activity_status_text_show", map);
            return;
        }
    }
}
