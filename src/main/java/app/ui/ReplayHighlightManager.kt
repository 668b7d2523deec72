/*
 * Picks which replay-list guide to offer in one page session and keeps the result in process-wide
 * state. Each evaluate method returns a pair (shown, redDot) for its type and adds the type to
 * processedTypes. It returns (false, false) when a different processed type is already flagged.
 * applyTypeFlags turns a pair into typeShown and typeHidden entries, which HighlightActionHandler2
 * reads before calling setSession. reset clears the in-memory state, while the stored flags and
 * the daily record survive.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.bytedance.android.livesdk.chatroom.model.FuncConf
import com.bytedance.android.livesdk.chatroom.model.PlaylistReminderInfo
import com.bytedance.android.livesdk.livesetting.broadcast.LiveUserPostHighlightSetting
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightRecoverSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.a0

object ReplayHighlightManager {

    /**
     * Last outcome written by setSession. reset sets it back to null.
     */
    var session: ListPageGuideShowStatus? = null
    /**
     * Fixed list of all guide types. applyTypeFlags writes an entry for each of them, so after one
     * call both maps hold all five keys.
     */
    val allTypes = mutableListOf("auto_post_living", "fans_club", "playlist", "fragment_revert", "share_viewers")
    /**
     * Grows on every evaluate call, with duplicates kept. isTypeShown looks only at the types
     * listed here.
     */
    val processedTypes = mutableListOf<String>()
    /**
     * typeShown holds the first element of the pair passed to applyTypeFlags, and typeHidden holds
     * the second.
     */
    val typeShown: MutableMap<String, Boolean> = mutableMapOf()
    val typeHidden: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Example: fansHighlightGuide not yet true, strong reach on and the switch at 0 give (true,
     * false).
     */
    fun evaluateFansClub(data: AnchorReplayInfoData, conf: FuncConf?): Pair<Boolean, Boolean> {
        if (isTypeShown("fans_club")){
            processedTypes.add("fans_club")
            return false to false
        }
        if (!data.supportShareWithFansClub){
            return false to false
        }
        if (isTypeShown("fans_club")) {
            processedTypes.add("fans_club")
            return false to false
        }
        var shown = false
        var redDot = false
        // markTypeShown("fans_club") sets this guide flag once the guide is shown, so this branch
        // cannot fire again.
        if (isNotTrue(FeatureFlagStore.fansHighlightGuide.get()) && data.shareWithFansClubStrongReach && data.shareWithFansClubSwitch == 0) {
            shown = true
        } else if (isVersionInRange(conf) && !data.shareWithFansClubStrongReach) {
            if (data.shareWithFansClubSwitch != 0) {
                markTypeHidden("fans_club")
            } else {
                redDot = isNotTrue(FeatureFlagStore.fansHighlightRedDot.get())
            }
        }
        processedTypes.add("fans_club")
        return shown to redDot
    }

    /**
     * Type 1 decides the guide from reminderCount alone, and type 2 decides only the red dot. A
     * null info or any other type gives (false, false), and nothing is stored here.
     */
    fun evaluatePlaylist(info: PlaylistReminderInfo?, conf: FuncConf?): Pair<Boolean, Boolean> {
        if (isTypeShown("playlist")){
            processedTypes.add("playlist")
            return false to false
        }
        var shown = false
        var redDot = false
        // True when either stored playlist flag is not yet true. It is read only in the type 2
        // branch.
        val isPlaylistAuthorized = isNotTrue(FeatureFlagStore2.playlistShown.get()) || isNotTrue(FeatureFlagStore2.playlistHidden.get())
        if (info != null) {
            if (info.type == 1) {
                shown = info.reminderCount == 0
            } else if (info.type == 2) {
                val reminderZero   = info.reminderCount == 0
                val authorized     = isPlaylistAuthorized
                val inVersionRange = isVersionInRange(conf)
                if (reminderZero && authorized && inVersionRange) {
                    redDot = true
                }
            }
        }
        processedTypes.add("playlist")
        return shown to redDot
    }

    /**
     * A null conf, a missing bound or a version without three dot parts parses to 0. A null conf
     * therefore gives the range 0..0, and any exception returns false. Example: an app version
     * parsing to 10203 is inside 10000..20000.
     */
    fun isVersionInRange(conf: FuncConf?): Boolean {
        try {
            val rangeStart = conf?.versionRange?.start ?: ""
            val rangeEnd = conf?.versionRange?.end ?: ""
            return parseVersion(AppContextHolder20.versionName()) in parseVersion(rangeStart)..parseVersion(rangeEnd)
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Same shape as evaluateFansClub, but it is gated first by LiveReplayHighlightRecoverSetting.
     * The guide needs hasPostedLast7d instead of strong reach, and the red-dot branch has no
     * strong-reach condition.
     */
    fun evaluateFragmentRevert(data: AnchorReplayInfoData, conf: FuncConf?): Pair<Boolean, Boolean> {
        if (!LiveReplayHighlightRecoverSetting.enable()) {
            processedTypes.add("fragment_revert")
            return false to false
        }
        if (isTypeShown("fragment_revert")){
            processedTypes.add("fragment_revert")
            return false to false
        }
        var shown = false
        var redDot = false
        if (isNotTrue(FeatureFlagStore.reviveGuideShown.get()) && data.hasPostedLast7d && data.fragmentRevertSwitch == 0) {
            shown = true
        } else if (isVersionInRange(conf)) {
            if (data.fragmentRevertSwitch != 0) {
                markTypeHidden("fragment_revert")
            } else {
                redDot = isNotTrue(FeatureFlagStore.revertRedDot.get())
            }
        }
        processedTypes.add("fragment_revert")
        return shown to redDot
    }

    /**
     * Mirror of evaluateFragmentRevert, using LiveUserPostHighlightSetting, shareToViewerGuide,
     * shareToViewerRedDot and shareWithViewersSwitch.
     */
    fun evaluateShareViewers(data: AnchorReplayInfoData, conf: FuncConf?): Pair<Boolean, Boolean> {
        if (!LiveUserPostHighlightSetting.value) {
            processedTypes.add("share_viewers")
            return false to false
        }
        if (isTypeShown("share_viewers")){
            processedTypes.add("share_viewers")
            return false to false
        }
        var shown = false
        var redDot = false
        if (isNotTrue(FeatureFlagStore.shareToViewerGuide.get()) && data.hasPostedLast7d && data.shareWithViewersSwitch == 0) {
            shown = true
        } else if (isVersionInRange(conf)) {
            if (data.shareWithViewersSwitch != 0) {
                markTypeHidden("share_viewers")
            } else {
                redDot = isNotTrue(FeatureFlagStore.shareToViewerRedDot.get())
            }
        }
        processedTypes.add("share_viewers")
        return shown to redDot
    }

    /**
     * Clears only the in-memory session state. Flags in FeatureFlagStore and FeatureFlagStore2 are
     * kept.
     */
    fun reset() {
        processedTypes.clear()
        typeShown.clear()
        typeHidden.clear()
        session = null
    }

    // "major.minor.patch" -> major * 10000 + minor * 100 + patch; anything else -> 0
    fun parseVersion(version: String): Int = if (version.split(".").size == 3)
        (CastIntegerProtector.parseInt(a0.LJJJJI(2, ListProtector.get(version.split("."), 0) as String)) * 10000) +
            (CastIntegerProtector.parseInt(a0.LJJJJI(2, ListProtector.get(version.split("."), 1) as String)) * 100) +
            CastIntegerProtector.parseInt(a0.LJJJJI(2, ListProtector.get(version.split("."), 2) as String))
    else 0

    /**
     * Uses the device's default locale and time zone, so the day changes at local midnight.
     */
    fun todayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * A stored record from another date, or one that fails to parse, is erased, and null is
     * returned.
     */
    fun loadDailyRecord(): DailyHighlightRecord? {
        val raw = FeatureFlagStore2.dailyRecord.get() ?: ""
        if (raw.isEmpty()) return null
        val record = DailyHighlightRecord.parse(raw)
        return if (record?.date == todayDate()) record else {
            FeatureFlagStore2.dailyRecord.set("")
            null
        }
    }

    fun isTypeShownInRecord(record: DailyHighlightRecord?, type: String): Boolean {
        // With no record passed and none stored for today, this returns true, not false.
        val todayRecord = record ?: loadDailyRecord() ?: return true
        return todayRecord.types.contains(type)
    }

    /**
     * Example: after fans_club was processed with typeShown[fans_club] true,
     * isTypeShown("playlist") is true while isTypeShown("fans_club") is false.
     */
    fun isTypeShown(type: String): Boolean {
        // - 其他类型在本次页面会话已做过“等价展示状态”
        return processedTypes.any { it != type && (typeShown[it] == true || typeHidden[it] == true) }
    }

    /**
     * This check and hasRecentAutoPostShow are true only for a positive timestamp less than
     * 604800000 ms, which is seven days, in the past.
     */
    fun hasRecentFansClubShow(): Boolean {
        val timestamp = FeatureFlagStore.afterPublishTimestamp.get()
        return timestamp != null && timestamp > 0 && System.currentTimeMillis() - timestamp < 604800000
    }

    fun hasRecentAutoPostShow(): Boolean {
        val timestamp = FeatureFlagStore.replayListLivingGuideTimestamp.get()
        return timestamp != null && timestamp > 0 && System.currentTimeMillis() - timestamp < 604800000
    }

    /**
     * Writes the stored flags that the evaluate guide branches check, so a shown guide is not
     * offered again. auto_post_living and playlist also store a timestamp, and unknown types do
     * nothing.
     */
    fun markTypeShown(type: String) =
        when (type) {
            "auto_post_living" -> {
                FeatureFlagStore.replayListLivingGuide.set(true)
                FeatureFlagStore.replayListLivingGuideTimestamp.set(System.currentTimeMillis())
            }

            "fans_club" -> {
                FeatureFlagStore.fansHighlightGuide.set(true)
            }

            "playlist" -> {
                FeatureFlagStore2.playlistShown.set(true)
                FeatureFlagStore2.playlistShownTimestamp.set(System.currentTimeMillis())
            }

            "fragment_revert" -> {
                FeatureFlagStore.reviveGuideShown.set(true)
            }

            "share_viewers" -> {
                FeatureFlagStore.shareToViewerGuide.set(true)
            }

            else -> {

            }
        }

    /**
     * Stored hidden flag for each type. For fans_club, fragment_revert and share_viewers, it is
     * the same flag that their red-dot branch reads.
     */
    fun markTypeHidden(type: String) =
        when (type) {
            "auto_post_living" -> {
                FeatureFlagStore.livingRedDot.set(true)

            }

            "fans_club" -> {
                FeatureFlagStore.fansHighlightRedDot.set(true)
            }

            "playlist" -> {
                FeatureFlagStore2.playlistHidden.set(true)
                FeatureFlagStore2.playlistHiddenTimestamp.set(System.currentTimeMillis())
            }

            "fragment_revert" -> {
                FeatureFlagStore.revertRedDot.set(true)
            }

            "share_viewers" -> {
                FeatureFlagStore.shareToViewerRedDot.set(true)
            }

            else -> {

            }
        }

    /**
     * Stamps today's date, adds the type to the set and increments count, starting at 1 when
     * nothing is stored. Example: count 1 with {fans_club}, then saving playlist, gives count 2
     * with {fans_club, playlist}.
     */
    fun saveDailyRecord(type: String) {
        val prefs = FeatureFlagStore2.dailyRecord
        val raw = prefs.get() ?: ""
        val record = if (raw.isEmpty()) {
            DailyHighlightRecord().apply {
                date = todayDate()
                count = 1
                types = setOf(type)
            }
        } else {
            (DailyHighlightRecord.parse(raw) ?: DailyHighlightRecord().apply {
                date = todayDate()
                count = 1
                types = setOf(type)
            }).apply {
                date = todayDate()
                count++
                types = types + type
            }
        }
        prefs.set(record.serialize())
    }

    /**
     * The two booleans in the status are always opposite. Only shown = true stores anything,
     * through markTypeShown.
     */
    fun setSession(type: String, shown: Boolean) {
        session = ListPageGuideShowStatus(type, shown, !shown)
        if (shown) {
            markTypeShown(type)
        }
    }

    // 本类型：按结果设置；其他类型：强制未显示/未隐藏
    fun applyTypeFlags(type: String, result: Pair<Boolean, Boolean>) = allTypes.forEach {
        // After reset, the first call inserts keys in allTypes order, which is the order
        // HighlightActionHandler2 scans.
        if (it == type) {
            typeShown[it] = result.first
            typeHidden[it] = result.second
        } else {
            typeShown[it] = false
            typeHidden[it] = false
        }
    }
}
