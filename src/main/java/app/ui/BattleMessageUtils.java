/*
 * Null-tolerant checks on a battle message's settings. A null message or null battle setting makes
 * both checks return false.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;

public final class BattleMessageUtils {
   /**
    * True only when the setting's inviteType equals 5.
    */
   public static final boolean isInviteBattle(LinkMicBattleMessage message) {
      if (message != null) {
         BattleSetting battleSetting = message.battleSetting;
         if (battleSetting != null && battleSetting.inviteType == 5) {
            return true;
         }
      }

      return false;
   }

   /**
    * True only when the setting's scene equals 1.
    */
   public static final boolean isBattleInfoScene(LinkMicBattleMessage message) {
      if (message != null) {
         BattleSetting battleSetting = message.battleSetting;
         if (battleSetting != null && battleSetting.scene == 1) {
            return true;
         }
      }

      return false;
   }
}
