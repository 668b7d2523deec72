/*
 * Reads a user's advanced-feature array to get a subscription status label and the shop or
 * showcase link. Each method scans for the first entry whose feature id equals one
 * AdvancedFeatureType id and acts on that entry alone. A null array gives the default:
 * not_subscribed for the status, null for the links.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.AdvancedFeatureInfo;
import com.ss.android.ugc.aweme.profile.model.AudienceSubInfo;
import com.ss.android.ugc.aweme.profile.model.SubscriptionInfo;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AdvancedFeatureUtils {
    /**
     * Only the first SUBSCRIBE entry decides the result. Status 1 gives subscribed_not_expired and
     * 2 gives subscribed_expired_grace_period. A null status, 0, 3 or any other value gives
     * not_subscribed, as does having no SUBSCRIBE entry at all.
     */
    public static final String getSubscribeStatus(User user) {
        AdvancedFeatureInfo[] advancedFeatures = user.advancedFeatureInfo;
        if (advancedFeatures == null) {
            return "not_subscribed";
        }

        for (AdvancedFeatureInfo featureInfo : advancedFeatures) {
            if (featureInfo.getFeatureId() == AdvancedFeatureType.SUBSCRIBE.getId()) {
                SubscriptionInfo subInfo = featureInfo.getSubInfo();
                if (subInfo == null) {
                    // A missing sub info or audience info ends the scan without looking at later
                    // SUBSCRIBE entries, and the fallback below returns not_subscribed.
                    break;
                }
                AudienceSubInfo audienceSubInfo = subInfo.getAudienceSubInfo();
                if (audienceSubInfo == null) {
                    break;
                }
                Integer subStatus = audienceSubInfo.getSubStatus();
                if (subStatus != null && subStatus != 0 && subStatus != 3) {
                    if (subStatus == 1) {
                        return "subscribed_not_expired";
                    }
                    if (subStatus == 2) {
                        return "subscribed_expired_grace_period";
                    }
                }
                return "not_subscribed";
            }
        }

        return "not_subscribed";
    }

    public static final String getShopUrl(User user) {
        AdvancedFeatureInfo[] advancedFeatures = user.advancedFeatureInfo;
        if (advancedFeatures == null) {
            return null;
        }
        for (AdvancedFeatureInfo featureInfo : advancedFeatures) {
            if (featureInfo.getFeatureId() == AdvancedFeatureType.SHOP.getId()) {
                return featureInfo.getShopSchema();
            }
        }
        return null;
    }

    public static final String getShowcaseUrl(User user) {
        AdvancedFeatureInfo[] advancedFeatures = user.advancedFeatureInfo;
        if (advancedFeatures == null) {
            return null;
        }
        for (AdvancedFeatureInfo featureInfo : advancedFeatures) {
            if (featureInfo.getFeatureId() == AdvancedFeatureType.SHOWCASE.getId()) {
                // The showcase link comes from the same shop-schema getter as the shop link; only
                // the feature id matched is different.
                return featureInfo.getShopSchema();
            }
        }
        return null;
    }
}
