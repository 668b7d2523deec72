/*
 * Decides whether the music capsule is shown for a feed item, using a capsule config loaded once
 * from settings. Ad traffic under a non-zero left strategy goes through a long chain of music
 * eligibility checks. Other items follow an explicit flag, a friends feed title style or the
 * item's own music title style.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.assem.music.MusicCapsuleConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicCapsuleHelper {
    /**
     * Read once at class load and shared with the cover exposure handler, which uses its right
     * strategy and thresholds.
     */
    public static final MusicCapsuleConfig config;

    static {
        Object obj = MusicCapsuleHelper.config;
        // Defaults used when the settings provider returns no value for "music_capsule_config".
        MusicCapsuleConfig musicCapsuleConfig = new MusicCapsuleConfig(0, 0, 3L, 3, 259200L, 0.0f, 0.0f);
        MusicCapsuleConfig value = (MusicCapsuleConfig) SettingsManager2.getPrimaryProvider().getValue(MusicCapsuleConfig.class, musicCapsuleConfig, "music_capsule_config", true);
        if (value != null) {
            musicCapsuleConfig = value;
        }
        config = musicCapsuleConfig;
    }

    /**
     * True for right strategy 1 or 2, the two values the cover exposure handler acts on.
     */
    public static boolean isRightStrategy() {
        int i = config.rightStrategy;
        return i == 1 || i == 2;
    }

    /**
     * Returns false for a null item or context. In the ad branch the answer is inverted: the
     * capsule shows unless the music passes every check, so the early returns taken while z is
     * still false yield true.
     */
    public static boolean shouldShowCapsule(Aweme aweme, Context context, Integer num, String str) {
        boolean z = false;
        if (aweme == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        if (config.leftStrategy != 0 && AwemeExtKt.isAdTraffic(aweme)) {
            // z ends up true only when the ad's music passes every check below
            if (aweme.getMusic() != null) {
                Music music = aweme.getMusic();
                if (music != null && Long.valueOf(music.getId()) != null) {
                    Music music1 = aweme.getMusic();
                    // The gate requires a non-zero music id, no ad source 1 in the commerce auth
                    // info, and music not owned by the author for geofenced items. It also rules
                    // out a commercial ad outside ad traffic and promotional music.
                    if ((music1 == null || music1.getId() != 0L)
                            && (!AwemeExtKt.isAdTraffic(aweme)
                            || aweme.getCommerceVideoAuthInfo() == null
                            || aweme.getCommerceVideoAuthInfo().getAdSource() != 1)
                            && (CollectionUtils.isEmpty(aweme.getGeofencingRegions()) || aweme.getMusic() != null
                            && !TextUtils.equals(AwemeExtKt.getAuthorUid(aweme), aweme.getMusic().getOwnerId()))
                            && (AwemeExtKt.isAdTraffic(aweme) || !AwemeAdUtils.isCommercialAd(aweme)) && !aweme.isWithPromotionalMusic()) {
                        if (!MusicVisibilityChecker.shouldHideMusic(aweme)) {
                            // For unplayable or comment-invisible items in a law-critical country,
                            // music owned by the author returns true at once.
                            if (!aweme.isCanPlay() || AwemeExtKt.isCommentPostInvisible(aweme)) {
                                Music music2 = aweme.getMusic();
                                User author = aweme.getAuthor();
                                if (AwemeBizExtKt.getLawCriticalCountry(aweme) && music2 != null && author != null
                                        && !TextUtils.isEmpty(music2.getOwnerId())
                                        && TextUtils.equals(music2.getOwnerId(), author.getUid())) {
                                    return !z;
                                }
                            }
                            // Any music or sound exemption skips the remaining checks, which
                            // leaves z false and the capsule shown.
                            if (!AwemeAdUtils.isMusicExempted(aweme) && aweme.getSoundExemption() == 0 && !AwemeAdUtils.isSoundExempted(aweme)) {
                                if (aweme.getMusic() != null && !AwemeAdUtils.isCommercialAd(aweme)
                                        && !aweme.getMusic().isAuthorDeleted() && aweme.getMusic() != null) {
                                    IMusicService service = ServiceManager.get().getService(IMusicService.class);
                                    MusicModel model = aweme.getMusic().convertToMusicModel();
                                    boolean isAd;
                                    // isAd is true only for non-commercial ad traffic whose raw ad
                                    // has system origin 0, or that is a commercial music ad.
                                    if (AwemeExtKt.isAdTraffic(aweme) && !AwemeAdUtils.isCommercialAd(aweme)) {
                                        CommonAdData awemeRawAd = aweme.getAwemeRawAd();
                                        if (awemeRawAd != null && awemeRawAd.getSystemOrigin() == 0 || AwemeAdUtils.isCommercialMusicAd(aweme)) {
                                            isAd = true;
                                        } else {
                                            isAd = false;
                                        }
                                    } else {
                                        isAd = false;
                                    }
                                    if (!service.checkMusicPlayable(model, context, false, isAd)) {
                                        return !z;
                                    }
                                }
                                // z becomes true, and the capsule is hidden, unless the item is a
                                // commercial ad in ad traffic.
                                if (!AwemeExtKt.isAdTraffic(aweme) || !AwemeAdUtils.isCommercialAd(aweme)) {
                                    z = true;
                                }
                            }
                        }
                    }
                }
            }
            return !z;
        } else if (num != null) {
            if (num.intValue() == 1) {
                return true;
            }
            return false;
        } else if (FriendsFeedConfigs2.shouldHideMusicTurntable(str)) {
            if (AwemeBizExtKt.getFriendsMusicTitleStyle(aweme) == 1) {
                return true;
            }
            return false;
        } else if (aweme.getMusicTitleStyle() == 1) {
            return true;
        } else {
            return false;
        }
    }
}
