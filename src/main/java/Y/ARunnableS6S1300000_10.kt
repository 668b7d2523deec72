/*
 * Carries three untyped values and a string with a task code. run() routes the code to a companion
 * wrapper that traces the job and swallows only errors ExceptionFilter.canIgnore accepts. Four of
 * the five jobs report a failed play to an OnUIPlayListener held in view, calling the short
 * onPlayFailed overload before the full one. The two empty-url reports also dispatch a failure
 * event to the data center. The remaining job shows a tooltip under an anchor view; for that job,
 * error holds the Context and url the tooltip text.
 */
package Y

import X.DataCenterManager
import X.DimensionUtils2
import X.DpConverter2
import X.ExceptionFilter
import X.PlayError
import X.PlayInfo
import X.PlayerEvent2
import X.PopupPosition4
import X.StreakReminderListener
import X.TooltipBuilder2
import X.TooltipConfig
import X.TraceLogger

import android.content.Context
import android.view.View

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.bubble.ChatListBubbleService
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener

import kotlin.jvm.internal.AwS537S0100000_10

/**
 * Runnable that holds three objects and one string and runs one of several tasks, chosen by [taskType].
 */
open class ARunnableS6S1300000_10(
    @JvmField var view: Any?,
    @JvmField var error: Any?,
    @JvmField var url: String?,
    @JvmField var extra: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Each static wrapper opens and closes one fixed trace section around its body.
     */
    companion object {
        @JvmStatic
        fun runShowGuideBubble(runnable: ARunnableS6S1300000_10) {
            TraceLogger.beginSection("ChatListBubbleService@1fa9.showGuideBubbleForMessagingTool\$1\$1")
            try {
                runnable.showGuideBubble()
            } catch (e: Throwable) {
                // Only errors the filter accepts are swallowed
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ChatListBubbleService@1fa9.showGuideBubbleForMessagingTool\$1\$1")
        }

        @JvmStatic
        fun runPrepareReportEmptyUrl(runnable: ARunnableS6S1300000_10) {
            TraceLogger.beginSection("SimplifyPrepareInternalHelper@a4a9.reportEmptyUrlPlayFailed\$1")
            try {
                runnable.reportPrepareEmptyUrlFailed()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SimplifyPrepareInternalHelper@a4a9.reportEmptyUrlPlayFailed\$1")
        }

        @JvmStatic
        fun runErrorHelperOnError(runnable: ARunnableS6S1300000_10) {
            TraceLogger.beginSection("SimplifyPlayerOnErrorHelper@3969.onError\$1")
            try {
                // A null listener means nothing is reported. Otherwise the error-only overload
                // runs first, then the overload with url and PlayInfo.
                val listener = runnable.view as OnUIPlayListener?
                if (listener != null) {
                    listener.onPlayFailed(runnable.error as PlayError?)
                    (runnable.view as OnUIPlayListener).onPlayFailed(runnable.url, runnable.error as PlayError?, runnable.extra as PlayInfo?)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SimplifyPlayerOnErrorHelper@3969.onError\$1")
        }

        @JvmStatic
        fun runPlayerReportEmptyUrl(runnable: ARunnableS6S1300000_10) {
            TraceLogger.beginSection("SimplifyPlayerImpl@37de.reportEmptyUrlPlayFailed\$1")
            try {
                runnable.reportPlayerEmptyUrlFailed()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SimplifyPlayerImpl@37de.reportEmptyUrlPlayFailed\$1")
        }

        @JvmStatic
        fun runPlayerInitOnError(runnable: ARunnableS6S1300000_10) {
            TraceLogger.beginSection("SimplifyPlayerImpl@37de.initPlayer\$1\$onError\$1")
            try {
                // Same two-step report as code 2, under the player's own section name and without
                // a data center event.
                val listener = runnable.view as OnUIPlayListener?
                if (listener != null) {
                    listener.onPlayFailed(runnable.error as PlayError?)
                    (runnable.view as OnUIPlayListener).onPlayFailed(runnable.url, runnable.error as PlayError?, runnable.extra as PlayInfo?)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SimplifyPlayerImpl@37de.initPlayer\$1\$onError\$1")
        }
    }

    /**
     * Task code 0. view is the anchor View, error the Context, url the text, and extra the
     * listener wrapped as the dismiss callback.
     */
    fun showGuideBubble() {
        // The static hasShownBubble flag stops the job before any cast or UI work.
        if (ChatListBubbleService.hasShownBubble) {
            return
        }
        // A view with no parent is not attached to a hierarchy, so no tooltip is built for it.
        if ((this.view as View).parent != null) {
            val builder = TooltipBuilder2(error as Context?)
            val anchorView = this.view as View
            val config: TooltipConfig = builder.config
            config.anchorView = anchorView
            config.position = PopupPosition4.BOTTOM
            // The gap below the anchor is dpToPx(8) rounded to an int.
            val offset = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))
            builder.config.offset = offset
            builder.text = url
            builder.setDismissListener(AwS537S0100000_10(extra as StreakReminderListener?, 294))
            builder.build().show()
        }
    }

    /**
     * Task code 1. It makes both listener calls and then dispatches a PlayerEvent2 under
     * PlayerCallback_FAILED. With a null listener, neither the callbacks nor the event happen.
     */
    fun reportPrepareEmptyUrlFailed() {
        val listener = this.view as OnUIPlayListener?
        if (listener != null) {
            listener.onPlayFailed(error as PlayError?)
            (this.view as OnUIPlayListener).onPlayFailed(url, error as PlayError?, extra as PlayInfo?)
            DataCenterManager.getInstance().dispatchEvent(PlayerEvent2(url, error as PlayError?), "PlayerCallback_FAILED")
        }
    }

    /**
     * Task code 3, performing the same steps as reportPrepareEmptyUrlFailed under the player's
     * trace section.
     */
    fun reportPlayerEmptyUrlFailed() {
        val listener = this.view as OnUIPlayListener?
        if (listener != null) {
            listener.onPlayFailed(error as PlayError?)
            (this.view as OnUIPlayListener).onPlayFailed(url, error as PlayError?, extra as PlayInfo?)
            DataCenterManager.getInstance().dispatchEvent(PlayerEvent2(url, error as PlayError?), "PlayerCallback_FAILED")
        }
    }

    /**
     * Codes outside 0 to 4 make run() a no-op.
     */
    final override fun run() {
        when (taskType) {
            0 -> runShowGuideBubble(this)
            1 -> runPrepareReportEmptyUrl(this)
            2 -> runErrorHelperOnError(this)
            3 -> runPlayerReportEmptyUrl(this)
            4 -> runPlayerInitOnError(this)
            else -> return
        }
    }

    /**
     * The task code prefix tells apart the five jobs this one class can carry.
     */
    override fun toString(): String {
        return taskType.toString() + "_" + super.toString()
    }
}
