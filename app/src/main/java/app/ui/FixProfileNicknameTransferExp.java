/*
 * Caches "fix_profile_nickname_transfer" from SettingsManager.LIZLLL() once, passing true with the
 * key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FixProfileNicknameTransferExp {
   public static final boolean enabled = SettingsManager.LIZLLL().LIZ("fix_profile_nickname_transfer", true);
}
