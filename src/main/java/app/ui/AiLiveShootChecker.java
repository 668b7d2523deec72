/*
 * Decides whether the music detail page may send the user straight to shooting while the AI live
 * service is active.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.services.external.IAILiveService;
import com.ss.android.ugc.aweme.services.external.IAILiveServiceKt;

public final class AiLiveShootChecker {
    /**
     * The result is true only when all of these hold: the AI live service exists and allows
     * posting, anchors are not forbidden, the banner is enabled, and the detail has no unavailable
     * reason, a DIRECT_TO_SHOOT shoot action and available music. A false at any gate returns
     * false at once.
     */
    public static boolean canShootDirectly(MusicDetail musicDetail) {
        IAILiveService aiLiveService = IAILiveServiceKt.getAiLiveService();
        if (aiLiveService != null && aiLiveService.isPostAILiveEnable()) {
            IAILiveService aiLiveService2 = IAILiveServiceKt.getAiLiveService();
            // The service is fetched again for each check, and here a null service does not block,
            // unlike the checks before and after.
            if (aiLiveService2 == null || !aiLiveService2.forbidAnchor()) {
                IAILiveService aiLiveService3 = IAILiveServiceKt.getAiLiveService();
                if (aiLiveService3 != null && aiLiveService3.enableMDPBanner()) {
                    if (musicDetail == null) {
                        return false;
                    }
                    // The unavailable-reason check runs before the shoot action is read, so an
                    // unavailable detail never reaches the config lookup.
                    if (MusicShootChecker.getUnavailableReason(musicDetail) == null && DetailConfigProvider.getConfig(musicDetail).getShootAction() == ShootAction.DIRECT_TO_SHOOT) {
                        Music music = musicDetail.music;
                        if (music != null && music.available()) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }
}
