/*
 * Lists the twenty-two reasons a room can be left, covering failures, kick-outs, user closes,
 * blocks and limits. The ordinal() values follow declaration order, so inserting or reordering
 * constants changes them for any code that relies on them.
 */
package app.ui;

public enum RoomExitReason {
    ENTER_FAILED,
    FETCH_FAILED,
    ROOM_FETCH_FINISHED,
    ROOM_PLAY_FINISHED,
    PING_KICK_OUT,
    USER_CLOSE,
    USER_CLOSE_CLICK,
    USER_KICK_OUT,
    WATCHER_KIT_OUT,
    JUMP_TO_OTHER,
    PLAYER_ERROR,
    MIC_ROOM_END,
    LIVE_ACCESS_RECALL,
    SUB_ONLY_ERROR,
    LCC_PERCEPTION,
    USER_IN_BLOCK,
    REGION_BLOCK,
    ENTER_FAILED_KICKED,
    PAID_ROOM_EXIT,
    VIEWER_LIMIT_ROOM,
    RESTRICTED_MODE,
    EC_LIMIT
}
