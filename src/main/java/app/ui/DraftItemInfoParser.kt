/*
 * Converts AwemeDraft records into DraftViewInfo rows for the draft box and produces the date
 * labels those rows show. toViewInfo resolves the description, cover, music and size, and stores
 * the edit and save times in DraftShowInfo. dateGroup assigns a timestamp to the future, today,
 * this-week, this-year or earlier-year bucket, and returns a label together with the start of that
 * period. displayDate uses sortByEditTime to choose which stored time to show, then formats it
 * according to the draft_box_new_timestamp setting. Both use the locale and formats in
 * DateFormats2.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.tools.draft.entity.DraftOperationInfo
import com.ss.android.ugc.aweme.tools.draft.entity.DraftShowInfo
import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo
import com.ss.android.ugc.tiktok.lite.R
import java.text.Format
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 草稿箱的视图数据组装与日期分组 / 展示文案工具。
 */
object DraftItemInfoParser {

    /** 两个时间戳之间相隔的自然日数；start 晚于 end 时返回 0。 */
    fun daysBetween(start: Long, end: Long): Long {
        if (start > end) {
            return 0L
        }
        // Truncating both ends to local midnight makes partial days irrelevant: 23:50 on one day
        // to 00:10 on the next counts as 1 day.
        val startCal = Calendar.getInstance()
        startCal.timeInMillis = start
        startCal.set(Calendar.HOUR_OF_DAY, 0)
        startCal.set(Calendar.MINUTE, 0)
        startCal.set(Calendar.SECOND, 0)
        startCal.set(Calendar.MILLISECOND, 0)
        val endCal = Calendar.getInstance()
        endCal.timeInMillis = end
        endCal.set(Calendar.HOUR_OF_DAY, 0)
        endCal.set(Calendar.MINUTE, 0)
        endCal.set(Calendar.SECOND, 0)
        endCal.set(Calendar.MILLISECOND, 0)
        // Rounding, not truncating, the division by milliseconds per day absorbs 23- or 25-hour
        // days at DST changes, e.g. 25h/24h = 1.04 → 1.
        return Math.round((endCal.timeInMillis - startCal.timeInMillis) / 86400000.0)
    }

    fun startOfWeek(date: Date): Date {
        // 计算某日期所在周（周一为首日）的起始
        val c = Calendar.getInstance()
        c.time = date
        c.firstDayOfWeek = Calendar.MONDAY
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val dow = c.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so Wednesday (4) gives offset -2, and
        // Sunday gives -6 to step back to the Monday before it rather than ahead.
        val offset = if (dow == Calendar.SUNDAY) -6 else -(dow - Calendar.MONDAY)
        c.add(Calendar.DATE, offset)
        return c.time
    }

    fun splitDate(timestamp: Long): Pair<String, String> {
        // 把格式化的时间按空格拆成两段
        val text = (DateFormats2.labelFormat.value as Format).format(timestamp)
        // The label text needs at least one space; only the first two space-separated pieces are
        // returned.
        val parts = text.split(' ')
        return Pair(ListProtector.get(parts, 0), ListProtector.get(parts, 1))
    }

    fun musicName(context: Context, music: AVMusic): String {
        val model = MusicModelConverter.convert(music)
        // Falls back from the service's name to the music's own name, then to an empty string, so
        // the result is never null.
        return pluggableSpi(IMusicNameService::class.java)?.getName(context, model)
            ?: music.musicName
            ?: ""
    }

    fun dateGroup(info: AsyncTaskInfo): TimeGroupResult {
        val date = Date(info.getTimestamp())
        val nowCal = Calendar.getInstance()
        val draftCal = Calendar.getInstance()
        draftCal.time = date

        nowCal.firstDayOfWeek = Calendar.MONDAY
        draftCal.firstDayOfWeek = Calendar.MONDAY

        val nowYear = nowCal.get(Calendar.YEAR)
        val nowDay  = nowCal.get(Calendar.DAY_OF_YEAR)
        val draftYear = draftCal.get(Calendar.YEAR)
        val draftDay  = draftCal.get(Calendar.DAY_OF_YEAR)

        // The future check runs first, so a draft stamped later today is grouped by month, not
        // under TODAY.
        if (nowCal.timeInMillis < info.getTimestamp()) {
            // 未来时间：按月分组
            val monthStart = Calendar.getInstance()
            monthStart.time = date
            monthStart.set(Calendar.DATE, 1)
            monthStart.set(Calendar.HOUR_OF_DAY, 0)
            monthStart.set(Calendar.MINUTE, 0)
            monthStart.set(Calendar.SECOND, 0)
            monthStart.set(Calendar.MILLISECOND, 0)
            val ts = monthStart.timeInMillis
            val m = (DateFormats2.monthFormat.value as BDDateFormat).LIZIZ(ts, DateFormats2.locale)
            return TimeGroupResult(m, ts)
        } else if (nowYear == draftYear && nowDay == draftDay) {
            val c = Calendar.getInstance()
            c.time = date
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            return TimeGroupResult(DraftGroup.TODAY.groupName, c.timeInMillis)
        } else if (startOfWeek(nowCal.time) == startOfWeek(draftCal.time)) {
            val c = Calendar.getInstance()
            c.time = date
            c.firstDayOfWeek = Calendar.MONDAY
            // With firstDayOfWeek set to MONDAY, setting DAY_OF_WEEK to MONDAY moves back to the
            // start of the draft's own week.
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            return TimeGroupResult(DraftGroup.THIS_WEEK.groupName, c.timeInMillis)
        } else if (nowYear == draftYear) {
            val c = Calendar.getInstance()
            c.time = date
            c.set(Calendar.DATE, 1)
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            val ts = c.timeInMillis
            val m = DateFormats2.monthNameFormat.format(ts)
            return TimeGroupResult(m, ts)
        } else if (draftYear < nowYear) {
            val c = Calendar.getInstance()
            c.time = date
            c.set(Calendar.DATE, 1)
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            val ts = c.timeInMillis
            val m = (DateFormats2.monthFormat.value as BDDateFormat).LIZIZ(ts, DateFormats2.locale)
            return TimeGroupResult(m, ts)
        } else {
            // This is reached only when no bucket above matches, and it keys the group by the raw
            // timestamp instead of a period start.
            return TimeGroupResult(DraftGroup.UNKNOWN.groupName, date.time)
        }
    }

    fun displayDate(info: DraftViewInfo, context: Context?): String {
        // 已过期的草稿显示剩余天数
        if (info.expiredTime < System.currentTimeMillis()) {
            val expire = info.expiredTime
            if (expire > 0) {
                // This counts the whole days elapsed since expiry and subtracts them from 3. For
                // example, 1.5 days after expiry gives 1, so 2 days are shown.
                var left = ((System.currentTimeMillis() - expire) / (24 * 3600 * 1000)).toInt()
                left = 3 - left
                if (left > 3) left = 3
                // Without a context, no plural resource can be loaded, so an empty string is
                // returned.
                if (context != null) {
                    return context.resources?.getQuantityString(
                        R.plurals.q4,
                        left,
                        java.lang.Integer.valueOf(left)
                    ) ?: ""
                }
                return ""
            }
        }

        val nowCal = Calendar.getInstance()
        val sortByEdit = sortByEditTime()
        val showInfo = info.draftShowInfo
        // sortByEditTime decides whether the edit time or the first save time is displayed, so
        // this stays consistent with the sort order.
        val timestamp = if (sortByEdit) showInfo.time else showInfo.saveTime

        val tz = Calendar.getInstance()
        tz.timeInMillis = timestamp
        val nowYear = nowCal.get(Calendar.YEAR)
        val nowDay  = nowCal.get(Calendar.DAY_OF_YEAR)
        val tzYear  = tz.get(Calendar.YEAR)
        val tzDay   = tz.get(Calendar.DAY_OF_YEAR)

        // A value of 0 keeps the legacy Today/month output below. Any positive value enables
        // DateFormatter, and a value of exactly 2 also sets timeShouldIncludeTimePeriod for
        // current-year dates.
        val newTimestampExp = SettingsProvider.getPrimaryProvider()
            .getInt(31744, 0, "draft_box_new_timestamp", true)
        if (newTimestampExp > 0) {
            if (nowCal.timeInMillis < timestamp) {
                // Timestamps later than now skip relative formatting and show the plain date.
                return (DateFormats2.dateFormat.value as BDDateFormat).LIZIZ(timestamp, DateFormats2.locale)
            }
            if (nowYear == tzYear) {
                return DateFormatter.format(
                    date = timestamp,
                    locale = DateFormats2.locale,
                    units = setOf(DateUnit.Date),
                    style = DateFormatStyle.Mid,
                    forceShowToday = true,
                    shouldShowTimePeriod = true,
                    timeShouldIncludeTimePeriod = SettingsProvider.getPrimaryProvider()
                        .getInt(31744, 0, "draft_box_new_timestamp", true) == 2
                )
            } else {
                // For other years, the Year unit is added so the date cannot be confused with one
                // in the current year.
                return DateFormatter.format(
                    date = timestamp,
                    locale = DateFormats2.locale,
                    units = setOf(DateUnit.Date, DateUnit.Year),
                    style = DateFormatStyle.Mid,
                    forceShowToday = true,
                    shouldShowTimePeriod = true,
                    timeShouldIncludeTimePeriod = false
                )
            }
        }

        // In the legacy output, Today is shown only for the same calendar day; every other date is
        // shown with the "L" pattern.
        if (nowYear == tzYear && nowDay == tzDay) {
            return context?.getString(R.string.u0b) ?: "Today"
        } else {
            return BDDateFormat("L").LIZIZ(tz.timeInMillis, Locale.getDefault())
        }
    }

    fun isSameDay(ts1: Long, ts2: Long): Boolean {
        // The comparison uses each Calendar's default time zone, so two instants can count as the
        // same day in one zone but not in another.
        val c1 = Calendar.getInstance()
        c1.timeInMillis = ts1
        val c2 = Calendar.getInstance()
        c2.timeInMillis = ts2
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    fun sortByEditTime(): Boolean {
        // Returns false only when the edit-time flag is false and the first-save-time flag is
        // true; any other combination sorts by edit time.
        return SettingsProvider.getPrimaryProvider()
            .getBoolean(31744, "draft_box_sort_with_edit_time", true, false)
            || !SettingsProvider.getPrimaryProvider()
                .getBoolean(31744, "sort_drafts_based_on_first_save_time", true, false)
    }

    fun toViewInfo(draft: AwemeDraft): DraftViewInfo {
        val viewInfo = DraftViewInfo()
        viewInfo.creationId = draft.getId().toString()
        // A null or empty description becomes an empty string.
        val desc = if (!draft.aweme?.desc.isNullOrEmpty()) draft.aweme?.desc ?: "" else ""
        var draftCover = if (FullScreenPlayControl.isNotEmpty(draft.extras.videoCoverPath)) draft.extras.videoCoverPath ?: "" else ""
        // 没有封面时退回到画布首个素材；单图相册草稿除外
        if (TextUtils.isEmpty(draftCover) && draft.extras.canvasVideoData != null
            && !(CanvasToSingleImageSettings.isCanvasToSingleImageEnabled() && (draft.extras.imageAlbumData?.getImageList()?.size ?: -1) == 1)
        ) {
            val model = draft.creativeModel
            // The canvas fallback is skipped only for drafts created by the change-avatar flow.
            if (model == null || model.changeAvatarModel == null || model.changeAvatarModel?.isFromChangeAvatar != true) {
                if (!CanvasChecks.isEmpty(draft.extras.canvasVideoData)) {
                    val si = draft.extras.canvasVideoData.getSourceInfo()
                    val externalTracks = draft.extras.canvasVideoData?.getExternalTracks()
                    // Null external tracks count as none, because isNotEmpty() != true is true for
                    // both null and empty lists.
                    if (si.isNotEmpty() && externalTracks?.isNotEmpty() != true) {
                        draftCover = ListProtector.get(si, 0)
                    }
                }
            }
        }
        // 封面 = 最后一张可用的编辑封面 ?: draftCover
        val newCoverList = draft.creativeModel.coverPublishModel?.getNewCoverList()?.takeIf { it.isNotEmpty() }
            ?: draft.extras.coverPublishModel?.getNewCoverList()
        val coverInfo = if (newCoverList != null) {
            // Takes the most recent cover with a usable path; if there is none, draftCover is
            // used.
            val edited = newCoverList.lastOrNull { FullScreenPlayControl.isNotEmpty(it?.getCoverPath()) }
            edited?.getCoverPath()?.takeIf { FullScreenPlayControl.isNotEmpty(it) } ?: draftCover
        } else draftCover
        val tagString = draft.aweme?.textExtra
        var musicTitle = ""
        var hasMusic = false
        // Failures while resolving the music are swallowed. Because hasMusic is set after
        // musicName, an exception leaves the title empty and hasMusic false.
        runCatching {
            val music = draft.music
            if (music != null) {
                musicTitle = musicName(AppContextHolder.getContext(), music)
                hasMusic = true
            }
            music
        }
        // This is read outside runCatching, so the music id is filled even when the name lookup
        // failed.
        val musicId = draft.music?.musicId ?: ""
        val showInfo = DraftShowInfo(
            desc,
            tagString,
            coverInfo,
            musicTitle,
            musicId,
            draft.lastEditTime,
            draft.saveTime,
            hasMusic,
            null
        )
        viewInfo.draftShowInfo = showInfo
        (draft.creativeModel.aigcBusinessModel.aiTheaterModel)?.let { showInfo.mentionUserAvatars = TheaterModelMapper.toAvatarPair(it) }
        val opInfo = DraftOperationInfo(
            -1,
            true,
            0L,
            false
        )
        // These fields overwrite the constructor defaults, so the final values come from the
        // draft.
        opInfo.type = 0
        opInfo.isNeedShow = BitmapDecoder2.shouldShow(draft)
        opInfo.isUpdateSticker = draft.extras.isUpdateInfoStickers
        // 草稿占用空间只计算一次，结果缓存在草稿上
        if (draft.cachedSize == 0L) {
            val allowEntry = DraftAllowListEntry()
            allowEntry.draft = draft
            val v = allowEntry.computeSize()
            draft.cachedSize = v
            opInfo.freeUpSpace = v
        } else {
            opInfo.freeUpSpace = draft.cachedSize
        }
        viewInfo.draftOperationInfo = opInfo
        // displayDate compares this value with the current time to show the remaining-days
        // countdown.
        viewInfo.expiredTime = draft.expiredTime
        return viewInfo
    }
}
