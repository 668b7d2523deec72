/*
 * Decides whether a music that is missing or unavailable may still open its detail page.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;

public final class OfflineMusicDetailChecker {
    public static final OfflineMusicDetailChecker INSTANCE = new OfflineMusicDetailChecker();

    public static boolean isOfflineMusicAllowed(Music music) {
        if (music != null && music.available()) {
            return false;
        }
        // Every check must pass: the account type is not 3, the setting is on, and the music is
        // non-null and allows it; null music therefore yields false.
        return ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUser().getAccountType() != 3 && SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_allow_offline_music_to_detail_page", true, false) && music != null && music.allowOfflineMusicToDetailPage();
    }
}
