/*
 * Declares the persisted state behind the AI theater banner: consumption and display counters that
 * callers change directly, read-only flags and timestamps, and operations to mark consumption,
 * reset counters and clear the store.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel

/**
 * AI theater banner keva存储
 */
interface AITheaterBannerStore {
    val prefs: BannerPrefs
    var consumedCount: Int
    var displayCount: Int
    val timestamp: Long
    val lastShown: Long
    val isFirstLaunch: Boolean
    val isEligible: Boolean
    val theaterInfo: Function<*>?
    val bannerCount: Int
    fun markConsumed()
    fun consume(aweme: Aweme): AITheaterConsumptionModel
    fun incrementCount()
    fun reset()
    fun clear()
    fun resetDisplayCount()
    fun saveCount(count: Int)
}
