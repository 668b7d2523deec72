/*
 * Returns true only when isShowBanner passes isTrue() and the activity list contains
 * "kyc_incentive_001".
 */
package app.ui

import webcast.api.profit.IapListResult

object KycIncentiveHelper {

    const val DEFAULT_STATE = 0

    fun hasKycIncentiveBanner(activityInfo: IapListResult.ActivityInfo?): Boolean {
        if (activityInfo?.isShowBanner.isTrue() && activityInfo != null) {
            // The return inside forEach exits the whole function at the first match.
            activityInfo.activityList?.forEach {
                if (it.activityId == "kyc_incentive_001") {
                    return true
                }
            }
        }
        return false
    }
}
