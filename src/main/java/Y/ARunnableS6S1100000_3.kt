/*
 * Carries one untyped owner and one string with a task code. run() routes the code to a companion
 * wrapper that traces the job, casts owner to the type that job needs, and swallows only errors
 * ExceptionFilter.canIgnore accepts. Most jobs are single calls: preload a group story, show a
 * short toast, or remove a sticker named by text. Two jobs do more work in instance methods. One
 * appends a serialized draft log entry to a per-key file, with size rotation and a counter shared
 * on DraftLogService. The other turns a tracked JSON event into feed card counter increments,
 * gated by a request key.
 */
package Y

import X.DraftFlushListener
import X.DraftLogService
import X.DraftState2
import X.ExceptionFilter
import X.FeedCardCounterKeys
import X.FileWriter
import X.GroupStoryActions
import X.LiveComposerManager
import X.LiveComposerManagerImpl
import X.LocalFile
import X.LsFeedCardSignalManager
import X.MainThreadExecutor3
import X.StringBuilderUtils
import X.StringParser
import X.ToolsLog
import X.TraceLogger
import X.ViewUtils5

import android.content.Context
import android.widget.Toast

import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl
import com.ss.android.ugc.aweme.tools.draft.monitor.log.DraftLogEntry

import java.io.File
import java.util.Collections

import org.json.JSONObject

/**
 * Runnable that holds one object and one string and runs one of several tasks, chosen by [taskType].
 */
open class ARunnableS6S1100000_3(
    @JvmField var owner: Any?,
    @JvmField var text: String?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Each wrapper opens and closes one fixed trace section name around its body.
     */
    companion object {
        @JvmStatic
        fun runPreloadGroupStory(runnable: ARunnableS6S1100000_3) {
            TraceLogger.beginSection("InboxGroupChatSocialStatusViewModelImpl@9cd5.updateNewPublishedGroupStoryDetail\$preloadAction\$1")
            try {
                val groupStoryActions: GroupStoryActions? =
                    (runnable.owner as InboxGroupChatSocialStatusViewModelImpl).groupStoryActions
                if (groupStoryActions != null) {
                    // The story id is wrapped in a one-element immutable list, so a null text
                    // still gives a list holding null. Nothing happens when the view model has no
                    // actions.
                    groupStoryActions.preloadStories(Collections.singletonList(runnable.text), true)
                }
            } catch (e: Throwable) {
                // Only errors the filter accepts are swallowed
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("InboxGroupChatSocialStatusViewModelImpl@9cd5.updateNewPublishedGroupStoryDetail\$preloadAction\$1")
        }

        @JvmStatic
        fun runRouterToast(runnable: ARunnableS6S1100000_3) {
            TraceLogger.beginSection("CRouterLog@f8ff.toast\$1\$1")
            try {
                // Duration 0 is Toast.LENGTH_SHORT. owner must be a Context or null, and text is
                // the message.
                ViewUtils5.showToast(Toast.makeText(runnable.owner as Context?, runnable.text, 0))
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("CRouterLog@f8ff.toast\$1\$1")
        }

        @JvmStatic
        fun runAppendDraftLog(runnable: ARunnableS6S1100000_3) {
            TraceLogger.beginSection("DraftLogService@b8d8.appendEntry\$1")
            try {
                runnable.appendDraftLogEntry()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("DraftLogService@b8d8.appendEntry\$1")
        }

        /**
         * Codes 3 and 4 differ only in owner type: LiveComposerManager here and
         * LiveComposerManagerImpl for code 4. text names the sticker in both.
         */
        @JvmStatic
        fun runRemoveStickerB(runnable: ARunnableS6S1100000_3) {
            TraceLogger.beginSection("LiveComposerManagerB@e202.removeCurrentPanelSticker\$1")
            try {
                (runnable.owner as LiveComposerManager).removeSticker(runnable.text)
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LiveComposerManagerB@e202.removeCurrentPanelSticker\$1")
        }

        @JvmStatic
        fun runRemoveStickerOpt(runnable: ARunnableS6S1100000_3) {
            TraceLogger.beginSection("LiveComposerManagerOPT@a709.removeCurrentPanelSticker\$1")
            try {
                (runnable.owner as LiveComposerManagerImpl).removeSticker(runnable.text)
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LiveComposerManagerOPT@a709.removeCurrentPanelSticker\$1")
        }

        @JvmStatic
        fun runFeedCardSignal(runnable: ARunnableS6S1100000_3) {
            TraceLogger.beginSection("LSFeedCardSignalManager@7e30.onEvent\$1")
            try {
                runnable.onFeedCardEvent()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LSFeedCardSignalManager@7e30.onEvent\$1")
        }

        @JvmStatic
        fun runAdHybridToast(runnable: ARunnableS6S1100000_3) {
            TraceLogger.beginSection("AdHybridLog@8f15.toast\$1")
            try {
                // Same toast as code 1, under a different trace section.
                ViewUtils5.showToast(Toast.makeText(runnable.owner as Context?, runnable.text, 0))
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("AdHybridLog@8f15.toast\$1")
        }
    }

    /**
     * Task code 2. text is the key passed to DraftLogService.getLogFile and owner the
     * DraftLogEntry. Any Exception inside is logged with the key and not rethrown, so only
     * non-Exception throwables reach the wrapper's filter.
     */
    fun appendDraftLogEntry() {
        try {
            val logFile: LocalFile = DraftLogService.getLogFile(text, false)
            // Creating the parent directories and the file first lets length() and appendText work
            // for a key seen for the first time.
            val parentFile: File? = logFile.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
            }
            if (!logFile.exists()) {
                logFile.createNewFile()
            }
            // Rotate once the log grows past 500 KB
            if (logFile.length() > 512000L) {
                // The size check runs before appending, so one entry can push the file past the
                // limit. For example, at 511999 bytes there is no rotation and the new line is
                // still added.
                DraftLogService.rotateLogFile(logFile)
            }
            val json: String = DraftLogService.getSerializer().serialize(owner as DraftLogEntry?)
            // Each entry becomes one line: the serialized JSON followed by a newline.
            FileWriter.appendText(logFile, StringBuilderUtils.release(StringBuilderUtils.obtain().append(json).append('\n')))
            ToolsLog.d(
                DraftState2.logScope, "DraftLogService",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("Logged ").append((owner as DraftLogEntry).type).append(" for ")
                        .append(text)
                )
            )
            // The counter lives on DraftLogService, so it counts appends across every key rather
            // than per file.
            DraftLogService.appendCount++
            // Flush after every 100 appended entries
            if (DraftLogService.appendCount >= 100) {
                // Reset before posting, so the 100th append posts both main-thread jobs once and
                // counting restarts at 0.
                DraftLogService.appendCount = 0
                MainThreadExecutor3.execute(ARunnableS0S0001000_3(7, 0))
                MainThreadExecutor3.execute(DraftFlushListener.INSTANCE)
            }
        } catch (e: Exception) {
            ToolsLog.e(
                DraftState2.logScope, "DraftLogService",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("Append log entry failed: ").append(text)), e
            )
        }
    }

    /**
     * Task code 5. text is the event name and owner the event's JSONObject params. Only two events
     * change counters, and only when they come from homepage_hot and carry a non-empty id.
     */
    fun onFeedCardEvent() {
        val event = this.text
        if (event == "video_play") {
            if ((owner as JSONObject).optString("enter_from") == "homepage_hot"
                && StringParser.isNotEmpty((owner as JSONObject).optString("aweme_id"))
            ) {
                // The key is the event name followed by the id; for example, aweme id 123 gives
                // video_play123. The five increments run only when trackRequestId returns true for
                // that key.
                val requestKey = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("video_play").append((owner as JSONObject).optString("aweme_id"))
                )
                if (LsFeedCardSignalManager.trackRequestId(requestKey)) {
                    LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.cardNotDisplayRequestItemCount)
                    LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.notDisplayRequestItemCount)
                    LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.cardShowCountIn24h)
                    // Only a value of exactly "1" adds to the local service photo browsing count.
                    if ((owner as JSONObject).optString("is_ls_content") == "1") {
                        LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.localServicePhotoBrowsingCount)
                    }
                    LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.photoBrowserCountFromLastCardShow)
                }
            }
        } else if (event == "livesdk_live_show"
            && (owner as JSONObject).optString("enter_from_merge") == "homepage_hot"
            && StringParser.isNotEmpty((owner as JSONObject).optString("room_id"))
        ) {
            // The live event checks enter_from_merge instead of enter_from and uses room_id as the
            // id. It bumps notDisplayRequestTime where the video event may bump the local service
            // photo browsing count.
            val requestKey = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("livesdk_live_show")
                    .append((owner as JSONObject).optString("room_id"))
            )
            if (LsFeedCardSignalManager.trackRequestId(requestKey)) {
                LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.cardNotDisplayRequestItemCount)
                LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.notDisplayRequestItemCount)
                LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.cardShowCountIn24h)
                LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.notDisplayRequestTime)
                LsFeedCardSignalManager.incrementCounter(FeedCardCounterKeys.photoBrowserCountFromLastCardShow)
            }
        }
    }

    /**
     * Codes outside 0 to 6 do nothing.
     */
    final override fun run() {
        when (taskType) {
            0 -> runPreloadGroupStory(this)
            1 -> runRouterToast(this)
            2 -> runAppendDraftLog(this)
            3 -> runRemoveStickerB(this)
            4 -> runRemoveStickerOpt(this)
            5 -> runFeedCardSignal(this)
            6 -> runAdHybridToast(this)
            else -> return
        }
    }

    /**
     * The task code prefix distinguishes jobs of this class in log output.
     */
    override fun toString(): String {
        return taskType.toString() + "_" + super.toString()
    }
}
