/*
 * Decides whether the device album may be scanned for past-day memories, filters local images and
 * videos, and runs the scan itself. scanPastMemories finds the earliest year among stored media.
 * It then walks each earlier year for the same calendar day, and optionally for the same month,
 * passing every queried item through isMediaWithinLimits or isAllowedAlbumAndMime. The permission
 * methods read the Keva flag "has_allow_scan_album" plus the recall dialog's click time and show
 * count. requestAlbumPermission either runs the scan callback at once or logs and starts a media
 * permission request with denial and grant callbacks.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object PastMemoryAlbumHelper {

    /**
     * Compared against the album class after lowercasing with Locale.ROOT, so an entry holding
     * capitals never matches anything.
     */
    @JvmField
    val excludedAlbumClasses: List<String> = SettingLazyB.value

    /** Whether scanning the album is enabled, permitted and allowed by the user. */
    @JvmStatic
    fun isAlbumScanAllowed(): Boolean {
        // The checks run in order and stop at the first failure, so the Keva flag is only read
        // when the editor flag and storage permission both pass.
        if (!EditorFlagR.getFlag()) return false
        if (!MediaPermissionChecker.hasMediaStoragePermission()) return false
        // Defaults to false, so an install that never stored the flag is treated as not allowed.
        return SharedPrefsHolder.getKeva().getBoolean("has_allow_scan_album", false)
    }

    @JvmStatic
    fun isMediaAllowedByFilter(
        context: Context,
        image: ForwardMedia,
        filter: String?,
    ): Boolean {
        // Media without a local model is rejected outright rather than checked.
        val mediaModel = image.localMedia ?: return false
        // A null filter is passed on as an empty string, so checkMedia always receives a non-null
        // value.
        return MediaCheckUtil.checkMedia(context, UriUtils6.toMediaModel(mediaModel), filter ?: "")
    }

    /** Image filter: album class and mime type. */
    @JvmStatic
    fun isAllowedAlbumAndMime(model: MediaModel): Boolean {
        // Used for images: rejected when the album class is excluded or the mime type is listed in
        // SettingLazyF.
        return !excludedAlbumClasses.contains(model.albumClass.lowercase(Locale.ROOT))
            && !SettingLazyF.value.contains(model.mimeType)
    }

    /** Video filter: album class, duration and mime type. */
    @JvmStatic
    fun isMediaWithinLimits(model: MediaModel): Boolean {
        // Used for videos: the duration must be at least 1,000 and below 300,000 in the model's
        // duration units, so 1,000 passes and 300,000 fails; mime types are checked against
        // SettingLazyC, not the image list.
        return !excludedAlbumClasses.contains(model.albumClass.lowercase(Locale.ROOT))
            && model.duration < 300_000L
            && model.duration >= 1_000L
            && model.mimeType !in SettingLazyC.value
    }

    /** Collects local media taken on this day in past years, falling back to this month. */
    @JvmStatic
    fun scanPastMemories(pageLocation: String, isMock: Boolean): List<MediaModel> {
        ToolsLog.info(CopyrightLogTag.TAG, "start scan local medias, supportMonth=$isMock")
        // Start time for the duration reported in the tracking event and the end log.
        val start = System.currentTimeMillis()

        // ---- 1. earliest media modify year ----
        val context = ViewUtils5.getContext(ServiceLocator30)
        // Only the smallest modify value among what these two ascending queries return is used;
        // the items themselves are discarded.
        val temp = arrayListOf<MediaModel>().apply {
            addAll(
                MediaQueryHelper.queryVideos(
                    context, 1, 0,
                    MediaQueryParams("%", null, 0L, 0L, "ASC"),
                    false
                )
            )
            addAll(
                MediaQueryHelper.queryImages(
                    context, false, 1, 0,
                    MediaQueryParams("%", null, 0L, 0L, "ASC"), true, true, false
                )
            )
        }
        // Stays 1970 when no media is found, so the year loops then reach back to 1970.
        var minYear = 1970
        if (temp.isNotEmpty()) {
            val minVal = temp.minOf { it.modify }
            val cal = Calendar.getInstance()
            // modify is held in seconds, hence the multiplication before it is used as
            // milliseconds.
            cal.timeInMillis = minVal * 1000
            minYear = cal.get(Calendar.YEAR)
        }

        // ---- 2. target date ----
        val cal = Calendar.getInstance()
        // A non-empty MockDateConfig in "yyyy-MM-dd" replaces today as the target day; if it fails
        // to parse, the error is logged and today is kept.
        val mockDate = MockDateConfig.value
        if (!mockDate.isNullOrEmpty()) {
            try {
                cal.time = SimpleDateFormat("yyyy-MM-dd").parse(mockDate)
            } catch (e: ParseException) {
                ToolsLog.error(CopyrightLogTag.TAG, "mock date format is error")
            }
        }
        val tagMonth = cal.get(Calendar.MONTH)
        val tagDay = cal.get(Calendar.DAY_OF_MONTH)
        val tagYear = cal.get(Calendar.YEAR)

        // ---- 3. day-scan loop ----
        val result = arrayListOf<MediaModel>()
        // Aliases result, so every match found in day mode is returned; only month mode can narrow
        // it to a sublist.
        var memories: List<MediaModel> = result
        var scopeMode = "day"
        // Starts one year before the target year, so the target year itself is never scanned; if
        // minYear is later than that, no year is scanned.
        for (year in (tagYear - 1) downTo minYear) {
            // Calendar is lenient, so February 29 in a non-leap year rolls to March 1.
            cal.set(year, tagMonth, tagDay, 0, 0, 0)
            cal.set(Calendar.MILLISECOND, 0)
            // Bounds are whole seconds; zeroing the milliseconds gives 00:00:00 as the start and
            // setting 999 gives 23:59:59 as the end of the day.
            val startTs = cal.timeInMillis / 1000
            cal.set(year, tagMonth, tagDay, 23, 59, 59)
            cal.set(Calendar.MILLISECOND, 999)
            val endTs = cal.timeInMillis / 1000

            val local1 = MediaQueryHelper.queryVideos(
                context, -1, -1,
                MediaQueryParams("%", null, startTs, endTs),
                false
            ).filter { isMediaWithinLimits(it) }

            val memory = MediaQueryHelper.queryImages(
                context, false, -1, -1,
                MediaQueryParams("%", null, startTs, endTs),
                true, true, false
            ).filter { isAllowedAlbumAndMime(it) }

            val dayList = arrayListOf<MediaModel>().apply {
                addAll(local1); addAll(memory)
            }
            // Each year's items are newest first, and years are appended newest year first, so the
            // result is ordered by year, then by modify descending.
            if (dayList.size > 1) {
                dayList.sortWith(compareByDescending { it.modify })
            }
            result.addAll(dayList)
        }

        // ---- 4. month fallback ----
        if (result.isEmpty() && isMock) {
            // Month fallback, used only when no day matched and isMock is true; it uses the real
            // current month, not the mock date.
            val monthCal = Calendar.getInstance()
            val monthTag = monthCal.get(Calendar.MONTH)
            for (year in (monthCal.get(Calendar.YEAR) - 1) downTo minYear) {
                monthCal.set(year, monthTag, 1, 0, 0, 0)
                val startTs = monthCal.timeInMillis / 1000
                // first moment of the next month, minus one millisecond
                monthCal.set(year, monthTag + 1, 1, 0, 0, 0)
                monthCal.set(Calendar.MILLISECOND, 0)
                // Subtracting 1 ms before dividing turns the next month's first second into the
                // last second of this month.
                val endTs = (monthCal.timeInMillis - 1) / 1000

                val local1 = MediaQueryHelper.queryVideos(
                    context, -1, -1,
                    MediaQueryParams("%", null, startTs, endTs),
                    false
                ).filter { isMediaWithinLimits(it) }

                val memory = MediaQueryHelper.queryImages(
                    context, false, -1, -1,
                    MediaQueryParams("%", null, startTs, endTs),
                    true, true, false
                ).filter { isAllowedAlbumAndMime(it) }

                val monthList = arrayListOf<MediaModel>().apply {
                    addAll(local1); addAll(memory)
                }
                if (monthList.size > 1) {
                    monthList.sortWith(compareByDescending { it.modify })
                }
                result.addAll(monthList)
            }
            // The scope is reported as "month" even when the fallback also finds nothing.
            scopeMode = "month"
            // Caps month results at the first five, which are the newest items of the most recent
            // matching year(s).
            if (result.size > 5) {
                memories = result.subList(0, 5)
            }
        }

        // ---- 5. track ----
        val delta = System.currentTimeMillis() - start
        // Counts are taken from the returned list, so in month mode they describe at most five
        // items.
        val photoCount = memories.count { it.isImage() }
        val videoCount = memories.count { it.isVideo() }
        EventTracker43.logEvent("past_memory_fetch_album",
            EventParams7().also {
                it.putString("page_type", pageLocation)
                it.putString("scope", scopeMode)
                it.putLong(delta, "duration")
                it.putInt(memories.size, "cnt")
                it.putInt(photoCount, "photo_cnt")
                it.putInt(videoCount, "video_cnt")
            }.params)

        ToolsLog.info(CopyrightLogTag.TAG, "end scan local medias, size: ${memories.size}, cost: ${delta}ms")
        return memories
    }

    /** Whether the dialog asking again for album access should be shown. */
    @JvmStatic
    fun shouldShowRecallAuthDialog(): Boolean {
        val prefs = SharedPrefsHolder.getKeva()
        // Re-authorisation is needed when the user has not allowed scanning or the storage
        // permission is missing.
        val needAuth = !prefs.getBoolean("has_allow_scan_album", false)
            || !MediaPermissionChecker.hasMediaStoragePermission()
        // 259,200,000 ms is 72 hours; the dialog is only offered once more than that has passed
        // since the last "not allow" click, and a missing click time (0) always passes.
        val threshold = 259_200_000L
        // Gate values 0 and 1 apply the need and time checks; 2 also requires the dialog to have
        // been shown fewer than three times; any other value disables it.
        return when (RecallDialogGateFlag.value.toInt()) {
            0, 1 -> needAuth
                && System.currentTimeMillis() -
                SharedPrefsHolder.getKeva().getLong(
                    "recall_local_auth_dialog_click_not_allow_time", 0L
                ) > threshold
            2 -> needAuth
                && System.currentTimeMillis() -
                SharedPrefsHolder.getKeva().getLong(
                    "recall_local_auth_dialog_click_not_allow_time", 0L
                ) > threshold
                && SharedPrefsHolder.getKeva().getInt(
                    "num_of_show_recall_local_auth_dialog", 0
                ) < 3
            else -> false
        }
    }

    /** Requests album permission, or runs [scanAlbum] when it is already granted. */
    @JvmStatic
    fun requestAlbumPermission(
        ctx: HostActivity,
        model: VideoPublishEditModel,
        style: String,
        scanAlbum: Function0<Unit>,
        doNotAskAgain: Function0<Unit>,
    ) {
        // With permission already granted, the scan runs directly, and no event is logged and no
        // dialog is shown.
        if (MediaPermissionChecker.hasMediaStoragePermission()) {
            scanAlbum.invoke()
            return
        }
        val configBuilder = BpeaConfigBuilder()
        configBuilder.primaryTarget = "bpea-request_album_permission_on_this_day_target34"
        configBuilder.fallbackTarget = "bpea-request_album_permission_on_this_day_target33"
        configBuilder.eventName = "request_album_permission_on_this_day"
        val bpeaConfig = configBuilder.build()
        // The event records the caller's raw style string, while the UI only receives "card" or
        // "pop_up".
        EventTracker43.logEvent("asking_permission_show",
            EventParams7().also {
                OnThisDayTracker.fillCommonParams(model, it)
                it.putString("on_this_day_permission_popup_type", style)
                it.putString("type", "photo")
            }.params)
        // Any style other than "card", including an empty string, is shown as "pop_up".
        val uiStyle = if (style == "card") "card" else "pop_up"

        // The denial callback gets the do-not-ask-again action, and the grant callback gets both
        // the scan and do-not-ask-again actions.
        MediaPermissionChecker.doRequestMediaPermission(
            ctx, bpeaConfig.getCert(),
            MediaType7.IMAGE_AND_VIDEO,
            PermissionDeniedCallback(model, uiStyle, ctx, doNotAskAgain),
            PhotoPermissionCallback(ctx, model, uiStyle, scanAlbum, doNotAskAgain),
        )
    }

    @JvmStatic
    fun showPermissionDialog(ctx: HostActivity, action: Function0<Unit>) {
        // Both dialog buttons run this same action, so the dialog has no separate cancel
        // behaviour.
        val onAction: () -> Unit = { action.invoke() }
        MediaLocationPermissions.showDialog(
            ctx,
            ctx.getString(R.string.lyx),
            ctx.getString(R.string.lyw),
            { onAction() },
            { onAction() },
        )
    }
}
