/*
 * Adds shared match context fields to an event log builder, and can add win or lose streak fields
 * ahead of that context. The owner, room id, channel, PK id, sub match type and the owner's team
 * id come from the current room and the interact services. Missing values are written as null.
 * reportComboStreak calls reportMatchContext last, so both paths end with the same context keys.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class MatchContextReporter {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Each putValue call takes the value first and the key second.
     */
    public static void reportMatchContext(EventLogBuilder eventLogBuilder) {
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        Room currentRoom = LiveUtilsKt.getCurrentRoom();
        // Stays null when there is no current room or the room has no owner.
        Long ownerId = null;
        if (currentRoom != null) {
            User owner = currentRoom.getOwner();
            if (owner != null) {
                ownerId = owner.getId();
            }
        }
        Object currentUserType = LiveInteractServices.getInteractService().isAnchor() ? "anchor" : "user";
        eventLogBuilder.putValue(currentUserType, "user_type");
        eventLogBuilder.putValue(LiveInteractServices.getLiveMatchService().getSubMatchType(), "sub_match_type");
        eventLogBuilder.putValue(ownerId, "current_anchor_id");
        Long currentRoomIdObj = currentRoom != null ? Long.valueOf(currentRoom.getId()) : null;
        eventLogBuilder.putValue(currentRoomIdObj, "current_room_id");
        Object currentChannelId = LiveInteractServices.getInteractService().getChannelId();
        eventLogBuilder.putValue(currentChannelId, "current_channel_id");
        Object currentPkId = LiveInteractServices.getInteractService().getPkId();
        eventLogBuilder.putValue(currentPkId, "current_pk_id");

        // With no owner id the team lookup uses 0; if it finds nothing, anchor_team_id is written
        // as null.
        TeamUsersInfo teamUsersInfo = LiveInteractServices.getInteractService().getTeamUsersInfo(ownerId != null ? ownerId : DEFAULT_VALUE);
        eventLogBuilder.putValue(teamUsersInfo != null ? teamUsersInfo.teamId : null, "anchor_team_id");
    }

    /**
     * battleComboInfo must be non-null, because its userId is read even on a loss.
     */
    public static void reportComboStreak(EventLogBuilder eventLogBuilder, BattleComboInfo battleComboInfo, boolean isWin) {
        Object streakType = "lose";
        if (isWin) {
            long comboCount = battleComboInfo.comboCount;
            // Example: comboCount 120 is logged as 99+ and comboCount 7 as 7; win_times is written
            // only on a win.
            Object times = comboCount > 99 ? "99+" : String.valueOf(comboCount);
            eventLogBuilder.putValue(times, "win_times");
            streakType = "win";
        }
        eventLogBuilder.putValue(streakType, "streak_type");

        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        Room room = LiveUtilsKt.getCurrentRoom();
        // Stays other_anchor when there is no room, no owner, or the combo user is not the owner.
        Object anchorType = "other_anchor";
        if (room != null) {
            long userId = battleComboInfo.userId;
            User owner = room.getOwner();
            if (owner != null && userId == owner.getId()) {
                anchorType = "current_anchor";
            }
        }
        eventLogBuilder.putValue(anchorType, "anchor_type");
        eventLogBuilder.putValue(battleComboInfo.userId, "streak_anchor_id");

        reportMatchContext(eventLogBuilder);
    }
}
