/*
 * Component arguments that carry the ad-free trial page info to AdFreeTrialSubscriptionStep; the
 * base class is built with null.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeTrialPageInfo;

public final class AdFreeTrialData extends ComponentArgs {
    public final AdFreeTrialPageInfo info;

    public AdFreeTrialData(final AdFreeTrialPageInfo adFreeTrialPageInfo) {
        super(null);
        this.info = adFreeTrialPageInfo;
    }
}
