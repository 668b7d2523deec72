/*
 * Keeps per-user and per-item exposure records for photo mode in a Keva repo. Callers reach the
 * store through one lazily created instance. resetDailyCountsIfNeeded clears the daily exposure
 * count once per configured interval and counts the intervals that pass. As those intervals add
 * up, it promotes the user's daily cap from level 1 to level 2 to level 3. getUidDailyLevel reads
 * that cap, and markGidExited records item exits, turning repeated exits into a permanent flag
 * that callers check.
 */
package app.ui

import com.bytedance.keva.Keva

class PhotoModeExposureStore {

    /**
     * instanceLazy holds a single store that is built on first request.
     */
    companion object {
        @JvmField
        val instanceLazy: Lazy<PhotoModeExposureStore> = LazyFactory.createLazy { PhotoModeExposureStore() }
    }

    /**
     * Every method here reads and writes through this repo, which is opened on first use of keva.
     */
    @JvmField
    val kevaLazy: Lazy<Keva> = LazyFactory.createLazy { Keva.getRepo("photo_mode_after_exposure_guard") }
    
    val keva: Keva
        get() = kevaLazy.value

    fun getUidDailyLevel(uid: String): Int {
        var level = keva.getInt(ExposureStoreFactory.uidDailyLevelKey(uid), 0)
        // Zero means no level was stored yet, so the user starts at the level-1 maximum.
        if (level == 0) {
            level = ExposureStoreFactory.getConfig().getUidDailyMaxExposureLevel1()
        }
        return level
    }
    
    fun resetDailyCountsIfNeeded(uid: String) {
        val currentTime = System.currentTimeMillis()
        val lastResetTime = keva.getLong(
            StringFormatUtils.format("uid_%s_last_daily_reset_time", uid),
            0L
        )
        
        // A lastResetTime of 0 means no reset was ever recorded, so the first call always resets.
        val config = ExposureStoreFactory.getConfig()
        // Check if the configured interval has passed since the last reset
        if (currentTime - lastResetTime >= config.getIntervalMs() || lastResetTime == 0L) {
            var uidCount = keva.getInt(ExposureStoreFactory.uidDailyCountKey(uid), 0)
            uidCount += 1
            var uidLimit = getUidDailyLevel(uid)
            // Example: with a level-1 maximum of 3, the third interval brings uidCount to 3, so
            // the level moves to level 2 and the count restarts at 0; a user at level 3 is not
            // promoted further.
            if (uidLimit == config.getUidDailyMaxExposureLevel1() &&
                uidCount >= config.getUidDailyMaxExposureLevel1()) {
                uidLimit = config.getUidDailyMaxExposureLevel2()
                keva.storeInt(ExposureStoreFactory.uidDailyLevelKey(uid), uidLimit)
                uidCount = 0
            } else if (uidLimit == config.getUidDailyMaxExposureLevel2() &&
                uidCount >= config.getUidDailyMaxExposureLevel2()) {
                uidLimit = config.getUidDailyMaxExposureLevel3()
                keva.storeInt(ExposureStoreFactory.uidDailyLevelKey(uid), uidLimit)
                uidCount = 0
            }

            // This stores currentTime rather than lastResetTime plus the interval, so the next
            // window starts from this call.
            keva.storeLong(
                StringFormatUtils.format("uid_%s_last_daily_reset_time", uid),
                currentTime
            )
            
            // Reset the daily exposure count and keep the user count toward promotion
            keva.storeInt(ExposureStoreFactory.dailyExposureCountKey(uid), 0)
            // uidCount is the number of intervals counted toward the next promotion, or 0 right
            // after a promotion.
            keva.storeInt(ExposureStoreFactory.uidDailyCountKey(uid), uidCount)
        }

    }

    fun markGidExited(uid: String, gid: String) {

        keva.storeBoolean(ExposureStoreFactory.gidExitedKey(uid, gid), true)

        val exitCountKey = ExposureStoreFactory.consecutiveExitCountKey(uid)
        // Nothing in this class lowers the counter, so every marked exit adds to it.
        val currentExitCount = keva.getInt(exitCountKey, 0)
        val newExitCount = currentExitCount + 1
        keva.storeInt(exitCountKey, newExitCount)
        val threshold = ExposureStoreFactory.getConfig().getConsecutiveItemExitThreshold()
        // With a threshold of 3, the third marked exit sets the permanent flag that
        // PhotoBoostFeedbackHelper.shouldShowFeedback checks.
        if (newExitCount >= threshold) {
            val permanentExitKey = StringFormatUtils.format("uid_%s_is_permanently_exited", uid)
            keva.storeBoolean(permanentExitKey, true)
        }

    }

}
