/*
 * Reports true only when the integer setting bulletin_board_share_out_enabled is 0; every other
 * value, including 1, gives false.
 */
package app.ui;

public final class BulletinBoardShareOut {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "bulletin_board_share_out_enabled", true) == 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
