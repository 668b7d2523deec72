package app.ui;

/**
 * Where a battle invitation, or its end, came from.
 */
public enum InviteSource {
    BATTLE_INFO_SCENE_FINISH,
    BATTLE_INFO_SCENE_TASK,
    AUDIENCE_BATTLE_INFO_ROOM_ENTER,
    REJECT_MESSAGE,
    TEAM_PAIR_INVITER_TIMEOUT,
    CANCEL_AFTER_INVITE,
    CANCEL_BEFORE_INVITE
}
