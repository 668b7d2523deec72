/*
 * Sends the group-show widget analytics events built from a GroupLiveEventParams: each method
 * creates a named event through LiveEventFactory, copies the parameter fields onto it and sends it
 * at once. The show event carries entry source and method, anchor, room and competition ids, and
 * both teams' member ids and win times; the click event carries the same plus to_user_id and the
 * caller-supplied button name.
 */
package app.ui;

public final class GroupShowWidgetReporter {
    public static void reportShowWidget(GroupLiveEventParams eventParams) {
        IEventLogBuilder eventlog = LiveEventFactory.createEvent("livesdk_group_live_group_show_widget_show");
        // putValue takes the value first and the key second.
        eventlog.putValue(eventParams.enterFromMerge, "enter_from_merge");
        eventlog.putValue(eventParams.enterMethod, "enter_method");
        eventlog.putValue(eventParams.anchorId, "anchor_id");
        eventlog.putValue(eventParams.roomId, "room_id");
        eventlog.putValue(eventParams.competitionId, "competition_id");
        eventlog.putValue(eventParams.redTeamMemberId, "red_team_member_id");
        eventlog.putValue(eventParams.redTeamWinTimes, "red_team_win_times");
        eventlog.putValue(eventParams.blueTeamMemberId, "blue_team_member_id");
        eventlog.putValue(eventParams.blueTeamWinTimes, "blue_team_win_times");
        eventlog.send();
    }

    public static void reportClickWidget(GroupLiveEventParams eventParams, String buttonName) {
        IEventLogBuilder eventlog = LiveEventFactory.createEvent("livesdk_group_live_group_show_widget_click");
        eventlog.putValue(eventParams.enterFromMerge, "enter_from_merge");
        eventlog.putValue(eventParams.enterMethod, "enter_method");
        eventlog.putValue(eventParams.anchorId, "anchor_id");
        eventlog.putValue(eventParams.roomId, "room_id");
        eventlog.putValue(eventParams.competitionId, "competition_id");
        // Only the click event reports toUserId; the show report leaves it out.
        eventlog.putValue(eventParams.toUserId, "to_user_id");
        eventlog.putValue(eventParams.redTeamMemberId, "red_team_member_id");
        eventlog.putValue(eventParams.redTeamWinTimes, "red_team_win_times");
        eventlog.putValue(eventParams.blueTeamMemberId, "blue_team_member_id");
        eventlog.putValue(eventParams.blueTeamWinTimes, "blue_team_win_times");
        eventlog.putValue(buttonName, "button_name");
        eventlog.send();
    }
}
