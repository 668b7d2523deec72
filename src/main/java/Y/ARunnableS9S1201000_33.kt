/*
 * Runs one of four deferred tasks, chosen by taskIndex, on whatever thread posts it. Each task
 * runs inside a TraceLogger begin/end pair. Three tasks re-check that a music list item is still
 * enabled, still at the position and still carries the musicId captured when the runnable was
 * built. If so, they show something and store a per-user shown flag; otherwise they call
 * LyricTagHelper.reset(). The fourth task measures storage and logs a start event. If free
 * internal space is at or below a configured limit, it marks the clean as executed and logs an end
 * event with before/after sizes. target and holder are cast to a different type by each task, so
 * the constructor arguments must match the taskIndex.
 */
package Y

import X.DeviceTierProvider
import X.EventTracker43
import X.ExceptionFilter
import X.LyricTagHelper
import X.MusicItemViewHolder4
import X.MusicViewHolder
import X.MusicVisibilityManager
import X.MusicVisibilityTracker
import X.ParamsBuilder
import X.ServiceLocator30
import X.StorageCleanSettings
import X.StorageInfo3
import X.StorageInfoProvider
import X.TraceLogger
import X.ViewPreDrawOrDetachListener
import X.ViewUtils5
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.brivotix.storage.m2.M2StorageCleanImpl
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import org.json.JSONObject

/**
 * position and musicId are the expected values for the item checks; in the storage task they are
 * logged as clean_type and scheme, and holder must be a Context.
 */
public class ARunnableS9S1201000_33(
    var target: Any?,
    var position: Int,
    var musicId: String?,
    var holder: Any?,
    val taskIndex: Int,
) : Runnable {

    /**
     * Throwables that ExceptionFilter.isIgnorable accepts are swallowed, so TraceLogger.end still
     * runs. Any other throwable is rethrown before end is reached, leaving the trace section open;
     * the three wrappers below follow the same pattern.
     */
    private fun runHandleItemAttached() {
        TraceLogger.begin("ToolsLyricTagAnimTriggerHelper@bead.onItemViewHolderAttached$1")
        try {
            handleItemAttached()
        } catch (TraceWrapperCatchIgnoreException: Throwable) {
            if (!ExceptionFilter.isIgnorable(TraceWrapperCatchIgnoreException)) {
                throw TraceWrapperCatchIgnoreException
            }
        }
        TraceLogger.end("ToolsLyricTagAnimTriggerHelper@bead.onItemViewHolderAttached$1")
    }

    private fun runTryTriggerAnim() {
        TraceLogger.begin("ToolsLyricTagAnimTriggerHelper@bead.tryTriggerAnimAt$1")
        try {
            tryTriggerAnim()
        } catch (TraceWrapperCatchIgnoreException: Throwable) {
            if (!ExceptionFilter.isIgnorable(TraceWrapperCatchIgnoreException)) {
                throw TraceWrapperCatchIgnoreException
            }
        }
        TraceLogger.end("ToolsLyricTagAnimTriggerHelper@bead.tryTriggerAnimAt$1")
    }

    private fun runCleanM2StorageCache() {
        TraceLogger.begin("M2StorageCleanImpl@70f0.cleanCacheForM2$1")
        try {
            cleanM2StorageCache()
        } catch (TraceWrapperCatchIgnoreException: Throwable) {
            if (!ExceptionFilter.isIgnorable(TraceWrapperCatchIgnoreException)) {
                throw TraceWrapperCatchIgnoreException
            }
        }
        TraceLogger.end("M2StorageCleanImpl@70f0.cleanCacheForM2$1")
    }

    private fun runShowLyricTagGuide() {
        TraceLogger.begin("LyricTagAnimTriggerHelper@af0e.onItemViewHolderAttached$1")
        try {
            showLyricTagGuide()
        } catch (TraceWrapperCatchIgnoreException: Throwable) {
            if (!ExceptionFilter.isIgnorable(TraceWrapperCatchIgnoreException)) {
                throw TraceWrapperCatchIgnoreException
            }
        }
        TraceLogger.end("LyricTagAnimTriggerHelper@af0e.onItemViewHolderAttached$1")
    }

    /**
     * The checks run in order and the first failing one returns. Every failure except suppression
     * calls LyricTagHelper.reset(); suppression only clears the highlight. On success, the shown
     * flag is stored before the highlight is cleared.
     */
    fun handleItemAttached() {
        val targetM = target as MusicVisibilityManager
        if (!targetM.enabled) {
            LyricTagHelper.reset()
            return
        }

        if (LyricTagHelper.isSuppressed()) {
            targetM.clearHighlight()
            return
        }

        val check = targetM.enabledCheck
        if (check == null || !check()) {
            LyricTagHelper.reset()
            return
        }

        val holderM = holder as MusicViewHolder
        val bindingPos = holderM.bindingAdapterPosition
        // RecyclerView reports NO_POSITION (-1) from bindingAdapterPosition when there is no
        // binding adapter position; in that case the raw adapterPosition is used instead.
        val pos = if (bindingPos >= 0) {
            bindingPos
        } else {
            holderM.adapterPosition
        }
        // Rejects a stale runnable, for example one scheduled for position 5 whose holder is now
        // bound at 6.
        if (pos != position) {
            LyricTagHelper.reset()
            return
        }

        val music = targetM.musicAt(pos)
        // With the safe call, a null music compares null against musicId, so the check only passes
        // for a missing item when musicId is also null.
        if (music?.musicId != musicId) {
            LyricTagHelper.reset()
            return
        }

        if (!holderM.tryShowMusicPanel()) {
            LyricTagHelper.reset()
            return
        }

        val k = LyricTagHelper.kevaLazy.value
        val mUid = ServiceLocator30.get().accountService.currentUserID
        // The key embeds the current user ID, so the shown flag is kept separately for each
        // account.
        val mKey = ViewUtils5.formatKey("has_lyric_tag_shown_%s", arrayOf(mUid))
        k.storeBoolean(mKey, true)

        targetM.clearHighlight()
    }

    /**
     * Same gate as handleItemAttached, plus the isFiltered and isMusicTagVisible checks. Here
     * suppression also sets lyricsEnabled to false and resets.
     */
    fun tryTriggerAnim() {
        val targetM = target as MusicVisibilityManager
        if (!targetM.enabled) {
            LyricTagHelper.reset()
            return
        }

        if (LyricTagHelper.isSuppressed()) {
            targetM.lyricsEnabled = false
            LyricTagHelper.reset()
            return
        }

        val eval = targetM.enabledCheck
        if (eval == null || !eval()) {
            LyricTagHelper.reset()
            return
        }

        val holderM = holder as MusicViewHolder
        val bindingPos = holderM.bindingAdapterPosition
        val pos = if (bindingPos >= 0) {
            bindingPos
        } else {
            holderM.adapterPosition
        }
        if (pos != position) {
            LyricTagHelper.reset()
            return
        }

        val music = targetM.musicAt(pos)
        if (music?.musicId != musicId) {
            LyricTagHelper.reset()
            return
        }

        if (targetM.isFiltered(music)) {
            LyricTagHelper.reset()
            return
        }

        if (!holderM.isMusicTagVisible()) {
            LyricTagHelper.reset()
            return
        }
        // Success stores the per-user flag, turns lyricsEnabled off and posts a follow-up runnable
        // on itemView to run 2600 ms later. It then returns, so reset is skipped; a false result
        // from tryShowMusicPanel falls through to reset.
        if (holderM.tryShowMusicPanel()) {
            val keva = LyricTagHelper.kevaLazy.value
            val uid = ServiceLocator30.get().accountService.currentUserID
            val key = ViewUtils5.formatKey("has_lyric_tag_shown_%s", arrayOf(uid))
            keva.storeBoolean(key, true)
            targetM.lyricsEnabled = false
            HandlerHook.viewPostDelay(holderM.itemView, ARunnableS118S0100000_33(targetM, 106), 2600L)
            return
        }

        LyricTagHelper.reset()
    }

    fun cleanM2StorageCache() {
        val target = target as M2StorageCleanImpl
        val storageApi = target.storageApi
        // When storageApi is null, before becomes Long.MAX_VALUE, which is always above maxSize,
        // so cleaning stays disabled.
        val before = storageApi?.getAvailableInternal() ?: Long.MAX_VALUE
        // Converting to Long before multiplying keeps the product from overflowing Int: a setting
        // of 3000 gives 3,145,728,000, which is more than Int.MAX_VALUE.
        val maxSize = StorageCleanSettings.maxCacheSizeLazy.value.toLong() * 1024 * 1024
        // Cleaning runs only when free internal storage is at or below the configured limit.
        val enableClean = before <= maxSize
        val start = JSONObject().apply {
            put("clean_type", position)
            put("scheme", musicId)
        }
        val storageInfo = StorageInfo3()
        val context = holder as Context
        // fillStorageInfo fills the same StorageInfo3 instance that is filled again below for the
        // end event.
        StorageInfoProvider.fillStorageInfo(context, storageInfo)
        val storageApi1 = target.storageApi
        val beforeExternal = storageApi1?.getAvailableExternal(context) ?: Long.MAX_VALUE
        start.run {
            put("storage_cache_size", storageInfo.cacheSize)
            put("storage_data_size", storageInfo.dataSize)
            put("storage_app_size", storageInfo.appSize)
            put("total_storage_size", storageInfo.totalSize())
            put("storage_available_internal_size", before)
            put("storage_available_external_size", beforeExternal)
            put("storage_enable_clean_cache", enableClean)
        }
        // The start event is logged whether or not cleaning is enabled; only the flags and the end
        // event depend on enableClean.
        AppLogNewUtils.onEventV3("perf_m2_storage_clean_start", start)
        if (!enableClean) {
            return
        }

        DeviceTierProvider.m2CleanExecuted = true
        target.keva.storeBoolean("M2_STORAGE_CLEAN_EXECUTE", true)
        // Sums cacheSize over the listener holder's items; if the holder or its items are null,
        // the expected size is 0.
        val expectCleanSize = target.cleanListenerHolder?.items()?.sumOf { it.cacheSize() } ?: 0L
        val end = JSONObject().apply {
            put("clean_type", position)
            put("scheme", musicId)
        }
        StorageInfoProvider.fillStorageInfo(context, storageInfo)
        end.run {
            put("storage_cache_size", storageInfo.cacheSize)
            put("storage_data_size", storageInfo.dataSize)
            put("storage_app_size", storageInfo.appSize)
            put("total_storage_size", storageInfo.totalSize())
            val after = StorageInfoProvider.getInternalAvailable()
            put("storage_available_internal_size", after)
            put("storage_available_external_size", StorageInfoProvider.getExternalAvailable(context))
            // Takes the larger of the expected size and the measured gain. For example, before =
            // 500 MB free, after = 520 MB and expected = 30 MB logs 30 MB. A negative gain, such
            // as free space dropping, is never logged when expectCleanSize is zero or more.
            put("storage_clean_size", max(expectCleanSize, after - before))
            put("storage_enable_clean_cache", true)
        }
        AppLogNewUtils.onEventV3("perf_m2_storage_clean_end", end)
    }

    fun showLyricTagGuide() {
        val mtr = target as MusicVisibilityTracker
        if (!mtr.enabled) {
            LyricTagHelper.reset()
            return
        }

        if (LyricTagHelper.isSuppressed()) {
            mtr.disable()
            return
        }

        val canShow = mtr.enabledCheck
        if (canShow == null || !canShow()) {
            LyricTagHelper.reset()
            return
        }

        val viewHolder = holder as RecyclerView.ViewHolder
        val bindingPos = viewHolder.bindingAdapterPosition
        val pos = if (bindingPos >= 0) {
            bindingPos
        } else {
            viewHolder.adapterPosition
        }
        if (pos != position) {
            LyricTagHelper.reset()
            return
        }

        val music = mtr.musicAt(pos)
        if (music?.musicId != musicId) {
            LyricTagHelper.reset()
            return
        }

        val targetHolder = holder as MusicItemViewHolder4
        // The guide passes only when guideEnabled is set and the item view does not already carry
        // true under the R.id.wdz tag.
        val shownKey =
            targetHolder.guideEnabled &&
                targetHolder.itemView.getTag(R.id.wdz) != true
        if (!shownKey) {
            LyricTagHelper.reset()
            return
        }

        val tagView = targetHolder.tagView
        if (tagView != null) {
            ViewUtils5.setVisibility(0, tagView)
            // Shows the tag view at once if it is attached and laid out; otherwise showing is
            // deferred until its next pre-draw through ViewPreDrawOrDetachListener.
            if (tagView.isAttachedToWindow && tagView.isLaidOut) {
                tagView.show()
            } else {
                ViewPreDrawOrDetachListener.awaitPreDraw(tagView, ARunnableS71S0200000_5(tagView, tagView, 65))
            }

            EventTracker43.trackEventAll("ttcrt_lyrics_guide_show", ParamsBuilder().apply { putString("position", "music_panel") }.params)
            // Marking the item view means a later run against this same view fails the check
            // above, even before the per-user flag is read.
            targetHolder.itemView.setTag(R.id.wdz, true)
            val keva = LyricTagHelper.kevaLazy.value
            val uid = ServiceLocator30.get().accountService.currentUserID
            val key = ViewUtils5.formatKey("has_lyric_tag_shown_%s", arrayOf(uid))
            keva.storeBoolean(key, true)
            mtr.disable()
            return
        }

        // Reached only when tagView is null.
        LyricTagHelper.reset()
    }

    /**
     * Any taskIndex other than 0 to 3 does nothing.
     */
    override fun run() {
        when (this.taskIndex) {
            0 -> {
                this.runHandleItemAttached()
            }
            1 -> {
                this.runTryTriggerAnim()
            }
            2 -> {
                this.runCleanM2StorageCache()
            }
            3 -> {
                this.runShowLyricTagGuide()
            }
        }
    }

    override fun toString(): String {
        // Prefixes the default identity string with the task index, so logs can tell which task an
        // instance runs.
        return "${this.taskIndex}_${super.toString()}"
    }
}
