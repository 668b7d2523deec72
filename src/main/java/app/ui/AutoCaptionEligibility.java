/*
 * Decides whether a feed item should get the automatic caption prompt. Checks are applied in turn:
 * feature switches, the three caller flags, device volume, play count, blocked captions, the
 * user's caption setting, and finally the time since the stored prompt timestamp.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ICaptionKevaService;

public final class AutoCaptionEligibility {
    public static final AutoCaptionEligibility INSTANCE = new AutoCaptionEligibility();

    /**
     * Returns false as soon as any check fails, and also when any of the three boolean flags is
     * true; CaptionExpandController passes the expanded state, context liveness and the
     * auto-expanded-once flag.
     */
    public static boolean shouldShowAutoCaption(Aweme aweme, boolean z, boolean z2, boolean z3) {
        if (aweme == null || !CaptionSwitch.isEnabled() || !FixedCaptionV2Group.isFixedCaptionV2Enabled()) {
            return false;
        }
        // A volume ratio above 0.13 rules the prompt out: 0.2 fails, while 0.1 continues.
        if (z3 || z2 || z || AudioRouteUtils.getVolumeRatio() > 0.13) {
            return false;
        }
        Integer playCount = AwemeUtils.getPlayCount(aweme);
        // An unknown play count passes this check; a known count of 20,000 or less fails, so 20000
        // stops here and 20001 continues.
        if (playCount != null && playCount.intValue() <= 20000) {
            return false;
        }
        if (AwemeUtils.isCaptionBlocked(aweme, null)) {
            return false;
        }
        ICaptionKevaService iCaptionKevaService = ServiceManager.get().getService(ICaptionKevaService.class);
        // Users who already have captions turned on are never prompted.
        if (iCaptionKevaService.isCaptionEnabled()) {
            return false;
        }
        int captionVersion = iCaptionKevaService.getCaptionVersion();
        long captionBackupTime = iCaptionKevaService.getCaptionBackupTime();
        // Fewer than two prompts so far use the shorter interval
        if (captionVersion < 2) {
            // Example: version 1 with a timestamp two days old is under the three-day gap, so the
            // result is false.
            if (System.currentTimeMillis() - captionBackupTime < CaptionTimeouts.FIRST_CAPTION_PROMPT_INTERVAL_MS) {
                return false;
            }
        } else if (System.currentTimeMillis() - captionBackupTime < CaptionTimeouts.LATER_CAPTION_PROMPT_INTERVAL_MS) {
            return false;
        }
        return true;
    }
}
