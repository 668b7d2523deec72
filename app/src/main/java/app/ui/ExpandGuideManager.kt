/*
 * Decides whether a once-per-day guide should be shown to the current user and records each
 * display. Each user's GuideDisplayData is stored as JSON in a Keva repo under a key made of a
 * fixed prefix plus the user id, and guideData keeps the last record read or saved in memory.
 * shouldShowGuide compares the record's count and date with the limit and today, while saveRecord
 * increments the count, stamps today and writes the record back.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.KevaImpl
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 扩展引导管理器
 */
object ExpandGuideManager {

    private const val guideRepoName = "live_expand_guide_repo"
    private const val guideRecordKey = "live_expand_guide_record_"

    /**
     * In-memory copy of the last record; readRecord returns it instead of parsing storage when its
     * useId matches the requested user.
     */
    @JvmField
    var guideData: GuideDisplayData? = null

    /**
     * Day-only pattern, so any two times on the same calendar day format to equal strings.
     */
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @JvmStatic
    fun shouldShowGuide(maxCount: Int): Boolean {
        val userId = UserService.getInstance()?.user()?.currentUserId.toString()
        if (userId.isEmpty()) return false
        // No stored record means the guide was never shown, so it should show.
        val record = readRecord(userId) ?: return true
        guideData = record
        // For example, maxCount 3 with displayCount 3 returns false for good.
        if (record.displayCount >= maxCount) return false
        // Below the limit, show only if the last display was not today.
        return !TextUtils.equals(record.lastDisplayDate, dateFormat.format(Calendar.getInstance().time))
    }

    @JvmStatic
    fun readRecord(userId: String): GuideDisplayData? {
        // Any storage or JSON failure yields null, which callers treat as no record.
        return runCatching {
            val repo = KevaImpl.getRepo(guideRepoName, 0)
            val cacheKey = buildCacheKey(userId)
            guideData?.takeIf { it.useId == userId } ?: run {
                val cached = repo.getString(cacheKey, "")
                if (cached.isNullOrEmpty()) null else GsonHolder.gson.fromJson(cached, GuideDisplayData::class.java)
            }
        }.getOrNull()
    }

    private fun buildCacheKey(userId: String) = buildString {
        append(guideRecordKey)
        append(userId)
    }

    @JvmStatic
    fun saveRecord() {
        val userId = UserService.getInstance()?.user()?.currentUserId.toString()
        if (userId.isEmpty()) return
        val today = dateFormat.format(Calendar.getInstance().time)
        // A new record starts at count 0, so the first save stores 1.
        val record = (readRecord(userId) ?: GuideDisplayData()).apply {
            this.useId = userId
            this.displayCount++
            this.lastDisplayDate = today
        }
        val repo = KevaImpl.getRepo(guideRepoName, 0)
        // Persist first, then refresh the cache so later reads skip parsing.
        repo.storeString(buildCacheKey(userId), GsonProtectorUtils.toJson(GsonHolder.gson, record))
        guideData = record
    }
}
