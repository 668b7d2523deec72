/*
 * Returns the boolean setting nickname_uniq_vbadge_users_android from the primary settings
 * provider, unchanged.
 */
package app.ui;

public final class NicknameUniqVbadgeUsers {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "nickname_uniq_vbadge_users_android", true, true);
   }
}
