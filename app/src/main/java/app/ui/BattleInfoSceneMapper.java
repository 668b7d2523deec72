/*
 * Turns an integer scene code into a BattleInfoScene value through a fixed table, using a single
 * static method and no state.
 */
package app.ui;

public final class BattleInfoSceneMapper {
    public static final BattleInfoScene fromCode(int code) {
        // Code 30 is checked before the switch, which covers only the contiguous range 0 to 12.
        if (code == 30) {
            return BattleInfoScene.BATTLE_INFO_SCENE_HEART_BEAT;
        }
        switch (code) {
            case 0:
                return BattleInfoScene.BATTLE_INFO_SCENE_FINISH;
            case 1:
                return BattleInfoScene.BATTLE_INFO_SCENE_TASK;
            case 2:
                return BattleInfoScene.BATTLE_INFO_SCENE_CALIBRATE_NEGATIVE;
            case 3:
                return BattleInfoScene.BATTLE_INFO_SCENE_COMPONENT_DISAPPEAR;
            case 4:
                return BattleInfoScene.BATTLE_INFO_SCENE_MISS_OPEN;
            case 5:
                return BattleInfoScene.BATTLE_INFO_SCENE_ENTER_ROOM;
            case 6:
                return BattleInfoScene.BATTLE_INFO_SCENE_SEI_FALLBACK;
            case 7:
                return BattleInfoScene.BATTLE_INFO_SCENE_OPEN_EXPIRE;
            case 8:
                return BattleInfoScene.BATTLE_INFO_SCENE_ARMIES_FALLBACK;
            case 9:
                return BattleInfoScene.BATTLE_INFO_SCENE_INVITER_DELAY;
            case 10:
                return BattleInfoScene.BATTLE_INFO_SCENE_CANCEL_START;
            case 11:
                return BattleInfoScene.BATTLE_INFO_SCENE_OPEN_RESULT;
            case 12:
                return BattleInfoScene.BATTLE_INFO_SCENE_RESUME;
            // Any other code, including negatives, gives FINISH, the same result as code 0. For
            // example, 13 and -1 both yield FINISH, so an unknown code cannot be told apart from a
            // real finish.
            default:
                return BattleInfoScene.BATTLE_INFO_SCENE_FINISH;
        }
    }
}
