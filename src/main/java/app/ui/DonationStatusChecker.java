/*
 * Static checks that a donation module's status equals DONATION_STATUS_NORMAL. A null at any level
 * (display wrapper, inner module or status) gives false.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DonationDisplayModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DonationModule;

/** 捐赠状态判断工具 */
public final class DonationStatusChecker {

    /**
     * Unwraps the inner module from the display module, then applies the same status test as
     * isModuleNormal.
     */
    public static final boolean isDonationNormal(@Nullable DonationDisplayModule displayModule) {
        if (displayModule == null) {
            return false;
        }
        DonationModule donationModule = displayModule.donationDisplayModule;
        return donationModule != null
                && (donationModule.donationModuleStatus != null
                        && donationModule.donationModuleStatus.intValue()
                                == DonationModuleStatus.DONATION_STATUS_NORMAL.getValue());
    }

    public static final boolean isModuleNormal(@Nullable DonationModule donationModule) {
        if (donationModule == null) {
            return false;
        }
        // The null check comes before intValue, so a missing boxed status returns false instead of
        // throwing NullPointerException.
        return (donationModule.donationModuleStatus != null
                && donationModule.donationModuleStatus.intValue()
                        == DonationModuleStatus.DONATION_STATUS_NORMAL.getValue());
    }
}
