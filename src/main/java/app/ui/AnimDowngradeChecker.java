/*
 * Decides per live-commerce animation whether to downgrade it. Each method returns true if the
 * flag in the setting from getSetting is set. Otherwise it checks the same flag on the lazily held
 * setting, and then the device score against that animation's threshold from the score model. The
 * four methods share this shape and differ only in which flag and threshold field they read.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.ECLiveAnimDowngradeScoreModel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.ECLiveAnimDowngradeSetting;

public final class AnimDowngradeChecker {
    public static final boolean isPinCardAnimDowngraded() {
        // First check: when this flag is set, the animation is downgraded at once, whatever the
        // device score.
        if (ECLiveAnimDowngradeConfig.getSetting().pinCardAnimDowngrade) {
            return true;
        }
        // Second path: the flag on the lazy setting only enables the score comparison; it does not
        // downgrade by itself.
        if (((ECLiveAnimDowngradeSetting)ECLiveAnimDowngradeConfig.settingLazy.getValue()).pinCardAnimDowngrade) {
            Float score = ((ECLiveAnimDowngradeScoreModel)AnimDowngradeScoreHolder.scoreLazy.getValue()).pinCardAnimDowngradeScore;
            // A null threshold means no downgrade; with a threshold of 60, a device score of 55 or
            // 60 downgrades and 61 does not.
            if (score != null && DeviceScoreProvider.getDeviceScore() <= (float)score) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same two-step rule as the pin card check, using the shop bag icon flag and score field.
     */
    public static final boolean isShopBagIconAnimDowngraded() {
        if (ECLiveAnimDowngradeConfig.getSetting().shopBagIconAnimDowngrade) {
            return true;
        }
        if (((ECLiveAnimDowngradeSetting)ECLiveAnimDowngradeConfig.settingLazy.getValue()).shopBagIconAnimDowngrade) {
            Float score = ((ECLiveAnimDowngradeScoreModel)AnimDowngradeScoreHolder.scoreLazy.getValue()).shopBagIconAnimDowngradeScore;
            if (score != null && DeviceScoreProvider.getDeviceScore() <= (float)score) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same two-step rule, using the shop bag popup flag and score field.
     */
    public static final boolean isShopBagPopupAnimDowngraded() {
        if (ECLiveAnimDowngradeConfig.getSetting().shopBagPopupAnimDowngrade) {
            return true;
        }
        if (((ECLiveAnimDowngradeSetting)ECLiveAnimDowngradeConfig.settingLazy.getValue()).shopBagPopupAnimDowngrade) {
            Float score = ((ECLiveAnimDowngradeScoreModel)AnimDowngradeScoreHolder.scoreLazy.getValue()).shopBagPopupAnimDowngradeScore;
            if (score != null && DeviceScoreProvider.getDeviceScore() <= (float)score) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same two-step rule, using the short touch preview flag and score field.
     */
    public static final boolean isShortTouchPreviewAnimDowngraded() {
        if (ECLiveAnimDowngradeConfig.getSetting().shortTouchPreviewAnimDowngrade) {
            return true;
        }
        // If the flag is off here and on getSetting, false is returned without reading the device
        // score.
        if (((ECLiveAnimDowngradeSetting)ECLiveAnimDowngradeConfig.settingLazy.getValue()).shortTouchPreviewAnimDowngrade) {
            Float score = ((ECLiveAnimDowngradeScoreModel)AnimDowngradeScoreHolder.scoreLazy.getValue()).shortTouchPreviewAnimDowngradeScore;
            if (score != null && DeviceScoreProvider.getDeviceScore() <= (float)score) {
                return true;
            }
        }

        return false;
    }
}
