package app.ui

/** Why a battle's info was fetched; [type] is the code that the server and BattleInfoSceneMapper use. */
enum class BattleInfoScene(val type: Int) {
    BATTLE_INFO_SCENE_FINISH(0),
    BATTLE_INFO_SCENE_TASK(1),
    BATTLE_INFO_SCENE_CALIBRATE_NEGATIVE(2),
    BATTLE_INFO_SCENE_COMPONENT_DISAPPEAR(3),
    BATTLE_INFO_SCENE_MISS_OPEN(4),
    BATTLE_INFO_SCENE_ENTER_ROOM(5),
    BATTLE_INFO_SCENE_SEI_FALLBACK(6),
    BATTLE_INFO_SCENE_OPEN_EXPIRE(7),
    BATTLE_INFO_SCENE_ARMIES_FALLBACK(8),
    BATTLE_INFO_SCENE_INVITER_DELAY(9),
    BATTLE_INFO_SCENE_CANCEL_START(10),
    BATTLE_INFO_SCENE_OPEN_RESULT(11),
    BATTLE_INFO_SCENE_RESUME(12),

    /** Sent by the client only (the mapper reads no code for it): numbered after the others. */
    BATTLE_INFO_SCENE_WINDOW_RECREATED(13),
    BATTLE_INFO_SCENE_HEART_BEAT(30),
}
