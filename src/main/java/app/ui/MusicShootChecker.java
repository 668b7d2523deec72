/*
 * Decides whether shooting with a music detail is blocked and returns a short reason code, or null
 * when nothing blocks it. The checks run in a fixed order and the first match wins. For example, a
 * user whose shoot button is hidden gets no_shoot_authority even if the music is also
 * commerce-banned. getSupplementFlag maps whether a list has supplement items to "1" or "0".
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class MusicShootChecker {

    /**
     * targetDetail must be non-null, while its music may be null. The music_unshelve check applies
     * only to details that came from the cache.
     */
    public static String getUnavailableReason(MusicDetail targetDetail) {
        Music music = targetDetail.music;
        IUserService service = ServiceManager.get().getService(IUserService.class);
        if (service != null) {
            User currentUser = service.getCurrentUser();
            if (currentUser != null && currentUser.isHideShootButton()) {
                return "no_shoot_authority";
            }
        }
        if (targetDetail.isFromCache && music != null && !music.isShootingAllowed()) {
            return "music_unshelve";
        }
        Music detailMusic = targetDetail.music;
        UrlModel playUrl;
        List<String> urlList;
        // This branch is taken when the music is missing, has status 0, or has no play URLs. It
        // returns other only when offline use is not allowed; otherwise the checks go on.
        if ((detailMusic != null && detailMusic.getMusicStatus() == 0)
                || detailMusic == null
                || (playUrl = detailMusic.getPlayUrl()) == null
                || (urlList = playUrl.getUrlList()) == null
                || urlList.isEmpty()) {
            if (!OfflineMusicDetailChecker.isOfflineMusicAllowed(targetDetail.music)) {
                return "other";
            }
        }
        // A null music that passed the offline check above still stops here with model_private.
        if (music == null || music.isCanNotReuse()) {
            return "model_private";
        }
        if (!MusicFlags.isMusicUsable(music.convertToMusicModel(), null, false) && !OfflineMusicDetailChecker.isOfflineMusicAllowed(music)) {
            return "other";
        }

        ShootAction shootAction = DetailConfigProvider.get(targetDetail).getShootAction();
        if (shootAction == ShootAction.BANNED) {
            return "commerce_filter";
        }

        if (SettingsProxy.getInstance().getBoolean(31744, "hide_action_button_on_music_detail", true, false)) {
            return "ab_reason";
        }
        return null;
    }

    public static String getSupplementFlag(MusicAwemeList musicAwemeList) {
        int noSupplement = 1;
        if (musicAwemeList != null && musicAwemeList.supplementItemIds != null && !musicAwemeList.supplementItemIds.isEmpty()) {
            noSupplement = 0;
        }
        // XOR with 1 flips the bit: non-empty supplementItemIds give "1", and a null list or empty
        // ids give "0".
        return String.valueOf(noSupplement ^ 1);
    }
}
