/*
 * Builds FlashSale values from a global waist banner, a promotion entrance or a promotion waist,
 * copying whatever countdown, status, start and end times and title each payload carries into the
 * matching slots and leaving the rest null; only fromPromotionWaist can return null.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerCountdown;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FlashSale;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GlobalWaistBanner;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist;

public final class FlashSaleFactory {
    /**
     * Start comes from elapsedRealtime and end is start plus countDown, e.g. countDown 5000 at
     * elapsedRealtime 100000 gives countdown "5000", start "100000", end "105000"; a null
     * countDown yields countdown "null" and end equal to start. Status is fixed at 2.
     */
    public static final FlashSale fromGlobalWaistBanner(GlobalWaistBanner globalWaistBanner) {
        Long countDown = globalWaistBanner.countDown;
        return new FlashSale(null, 2, String.valueOf(globalWaistBanner.countDown), String.valueOf(SystemClock.elapsedRealtime()), String.valueOf(SystemClock.elapsedRealtime() + (countDown != null ? countDown.longValue() : 0L)), globalWaistBanner.title, null, null, null, null, null, 2, null, null);
    }

    public static final FlashSale fromPromotionEntrance(PromotionEntrance promotionEntrance) {
        return new FlashSale(null, promotionEntrance.flashSaleStatus, promotionEntrance.countdown, promotionEntrance.startTime, promotionEntrance.endTime, promotionEntrance.title, null, null, null, null, null, 2, null, null);
    }

    public static final FlashSale fromPromotionWaist(PromotionWaist promotionWaist) {
        BannerComponent bannerComponent = promotionWaist.tailComponent;
        BannerCountdown bannerCountdown;
        // Prefer the tail component's countdown, fall back to the head component's
        if (bannerComponent == null || (bannerCountdown = bannerComponent.bannerCountdown) == null) {
            BannerComponent bannerComponent2 = promotionWaist.headComponent;
            if (bannerComponent2 == null) {
                return null;
            }
            bannerCountdown = bannerComponent2.bannerCountdown;
            if (bannerCountdown == null) {
                return null;
            }
        }
        return new FlashSale(null, bannerCountdown.launchStatus, null, String.valueOf(bannerCountdown.startTime), String.valueOf(bannerCountdown.endTime), null, null, null, null, null, null, null, null, null);
    }
}
