/*
 * Decides whether after-creation feedback may be shown for a photo-mode item. It combines a
 * settings switch, an eligibility filter, the item's boost info and per-user exposure records.
 * shouldShowFeedback gets boost info through getBoostInfo and requires validateBoostInfo to accept
 * it. It then resets the user's daily counters before reading exit flags and exposure counts from
 * the store's Keva repo. The reset must come first, so that a count from an expired interval does
 * not hide the item.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.HighQualityBoostInfoV2
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

object PhotoBoostFeedbackHelper {
    @JvmStatic
    fun shouldShowFeedback(aweme: Aweme): Boolean {
        // An item without an aid cannot be keyed in the store, so it is never shown.
        val aid = aweme.aid ?: return false
        
        // Check if feature is enabled via settings
        val enabled = SettingsManager.getPrimaryProvider().getBooleanValue(
            31744,
            "studio_after_creation_feedback_in_detail",
            true,
            false
        )
        
        if (enabled && AwemeFilter.isEligible(aweme) && aweme.isPhotoMode) {
            // Validate boost info structure
            val boostInfo = getBoostInfo(aweme)
            // validateBoostInfo returns null when any check fails, so a non-null result means the
            // info passed.
            if (boostInfo != null && validateBoostInfo(boostInfo) != null) {
                // Check exposure store limits
                val store = ExposureStoreFactory.getStore()
                // The cast throws ClassCastException if the located service is not an
                // AccountUserServiceImpl.
                val uid = (ServiceLocator.getService() as AccountUserServiceImpl).getCurUserId()

                // Reset daily counts if needed
                store.resetDailyCountsIfNeeded(uid)

                // Check if user has permanently exited
                val permanentlyExited = store.keva.getBoolean(
                    StringFormatUtils.format("uid_%s_is_permanently_exited", uid),
                    false
                )
                // PhotoModeExposureStore.markGidExited sets this flag once a user's exits reach
                // the configured threshold.
                if (permanentlyExited) {
                    return false
                }

                // Check if the item has been exited
                val gidExited = store.keva.getBoolean(
                    StringFormatUtils.format("gid_%s_%s_is_exited", uid, aid),
                    false
                ) || store.keva.getBoolean(
                    ExposureStoreFactory.gidExitedKey(uid, aid),
                    false
                )
                // Either of two keys marks the item as exited; markGidExited writes the one built
                // by gidExitedKey.
                if (gidExited) {
                    return false
                }

                val alreadyExposed = store.keva.getInt(
                    StringFormatUtils.format("gid_%s_%s_daily_exposure_count", uid, aid),
                    0
                )
                val gidLimit = ExposureStoreFactory.getConfig().getGidMaxExposureCount()

                // This is a per-item cap: with a limit of 3, an item already counted 3 times is
                // hidden.
                if (alreadyExposed >= gidLimit) return false

                val uidCount = store.keva.getInt(
                    ExposureStoreFactory.dailyExposureCountKey(uid),
                    0
                )
                val uidLevel = store.getUidDailyLevel(uid)

                // The per-user cap is the stored promotion level, or the level-1 maximum when none
                // is stored; a count of 3 against a level of 3 returns false.
                if (uidCount >= uidLevel) return false

                return true
            }
        }

        // Reached when the switch, the eligibility filter, photo mode or the boost-info check
        // fails; it logs the validation result, which is null on failure, before returning false.
        println("photo mode source aweme.getHighQualityBoostInfoV2()?.checkValid() = ${getBoostInfo(aweme)?.let { validateBoostInfo(it) }}")
        return false
    }

    @JvmStatic
    fun getBoostInfo(aweme: Aweme): HighQualityBoostInfoV2? {
        // Each safe call yields null when the content model, custom business info or boost info is
        // absent.
        val boostInfo = aweme.contentModel?.customBizInfo?.highQualityBoostInfoV2

        return boostInfo
    }
    
    @JvmStatic
    fun validateBoostInfo(boostInfo: HighQualityBoostInfoV2): HighQualityBoostInfoV2? {
        // Comparing with true also rejects a null flag.
        if (boostInfo.isHqPhotoBoost != true) {
            return null
        }
        
        val description = boostInfo.description
        // Null and empty descriptions both fail, and the link below is checked the same way.
        if (description.isNullOrEmpty()) {
            return null
        }
        
        val link = boostInfo.link
        if (link.isNullOrEmpty()) {
            return null
        }
        
        // Returns the same instance, so callers can treat any non-null result as valid.
        return boostInfo
    }
}
