/*
 * Maps an integer battle scene code to a log name: codes 0 to 3 and 10 are fixed, two fallback
 * codes come from BattleInfoScene, and any other code gives "other", e.g. 2 gives
 * "room_enter_expired".
 */
package app.ui;

public final class BattleSceneNames {
   public static final String toSceneName(int scene) {
      return scene == 0 ? "room_enter" : (scene == 1 ? "room_enter_battleinfo" : (scene == 2 ? "room_enter_expired" : (scene == 3 ? "cohost_start_battleinfo" : (scene == 10 ? "open_message" : (scene == BattleInfoScene.BATTLE_INFO_SCENE_SEI_FALLBACK.getType() ? "open_message_sei_fallback" : (scene == BattleInfoScene.BATTLE_INFO_SCENE_ARMIES_FALLBACK.getType() ? "armies_fall_back" : "other"))))));
   }
}
