/*
 * Decides whether a video qualifies for the gift feature. It combines the video itself, the
 * compliance protection service, the gift service and the current user's gift bag status.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.setting.services.IVideoGiftService;

public final class GiftBagEligibility {
    public static final boolean isEligibleForGift(Aweme aweme, IVideoGiftService videoGiftService) {
        // Conditions are checked in order, and the first failing one returns false: an ad, a
        // blocked protection service, a non-giftable video, a current user whose gift bag status
        // is not 1, and finally a missing author. The service locator result is cast to
        // AccountUserServiceImpl, so any other implementation throws ClassCastException.
        if (aweme.isAd() ||
                ComplianceServiceProvider.getProtectionService().isBlocked() ||
                !videoGiftService.isGiftable(aweme) ||
                ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUser().getGiftBagStatus() != 1 ||
                aweme.getAuthor() == null)
            return false;
        return true;
    }
}
