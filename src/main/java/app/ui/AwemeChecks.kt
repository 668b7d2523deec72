/*
 * Decides whether the translate button applies to an item by checking, in order, a force flag, a
 * blocked locale list, a null item, ads and photo mode; the first matching case returns.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IGetApps
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AwemeChecks {
    @JvmField
    val weakenV2Lazy: Lazy<Boolean> = lazy(TranslateButtonWeakenV2Getter())

    @JvmStatic
    fun isWeakenV2Enabled(): Boolean = weakenV2Lazy.value

    /**
     * Example: a non-ad, non-photo item with weaken v2 on returns true; an ad must also not be
     * skipped by the ad service, and ConfigSlot49 must be true.
     */
    @JvmStatic
    fun shouldShowForAweme(aweme: Aweme?, forceShow: Boolean): Boolean {
        if (forceShow) return false
        if (TranslationServiceProxy.getInstance().currentLocale in TranslateButtonWeakenBlockedList.blockedListLazy.value) {
            return false
        }
        if (aweme == null) {
            return isWeakenV2Enabled()
        }
        if (aweme.isAd) {
            val adService = pluggableSpi(IGetApps::class.java)
            if (adService != null && adService.shouldSkip(aweme)) {
                return false
            }
            if (!isWeakenV2Enabled()) return false
            return ConfigSlot49.valueLazy.value
        }
        if (!aweme.isPhotoMode) {
            return isWeakenV2Enabled()
        }
        if (!isWeakenV2Enabled()) return false
        return ConfigSlot50.valueLazy.value
    }
}
