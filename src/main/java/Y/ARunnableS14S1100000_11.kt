package Y

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.scheduleId
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import com.ss.android.ugc.feed.platform.panel.player.PlayerEventPanelComponent
import kotlin.jvm.internal.AFwS234S0000000_11
import support.CaptionCallback
import support.EventPoster
import support.EventReporter
import support.ExceptionFilter
import app.ui.LayoutContextWrapper
import app.ui.PublishStatusRecorder
import app.ui.TraceLogger
import app.ui.ViewPreloader
import support.ViewUtils

/** Shared runnable for several posted tasks; [kind] selects the task to run. */
open class ARunnableS14S1100000_11(
        @JvmField var capturedObject: Any?,
        @JvmField var capturedString: String?,
        @JvmField val kind: Int
) : Runnable {
    final override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.begin("StoryLayoutInflater@6b12.preloadWithCheckCache\$1")
                try {
                    if (!ViewPreloader.hasCachedView(capturedObject as Context, capturedString)) {
                        ViewPreloader.releaseViewByKey(LayoutContextWrapper.wrapContextForLayout(capturedObject as Context, capturedString), capturedString)
                    }
                } catch (exception: Throwable) {
                    if (!ExceptionFilter.isIgnorable(exception)) {
                        throw exception
                    }
                }
                TraceLogger.end("StoryLayoutInflater@6b12.preloadWithCheckCache\$1")
            }
            1 -> {
                TraceLogger.begin("BaseListFragmentPanel@112.trackLivePlay\$1")
                try {
                    trackLivePlay()
                } catch (exception: Throwable) {
                    if (!ExceptionFilter.isIgnorable(exception)) {
                        throw exception
                    }
                }
                TraceLogger.end("BaseListFragmentPanel@112.trackLivePlay\$1")
            }
            2 -> {
                TraceLogger.begin("StoryUploadProgressComponent@3717.updateUploadProgressBarState\$1")
                try {
                    val scheduleId = capturedString
                    val aweme = (capturedObject as StoryUploadProgressComponent).boundAweme
                    if (scheduleId == aweme?.scheduleId) {
                        (capturedObject as StoryUploadProgressComponent).contentView?.let {
                            ViewUtils.setVisibility(View.GONE, it)
                        }
                    }
                    capturedString?.let {
                        PublishStatusRecorder.instance.recordPublish(it)
                    }
                } catch (exception: Throwable) {
                    if (!ExceptionFilter.isIgnorable(exception)) {
                        throw exception
                    }
                }
                TraceLogger.end("StoryUploadProgressComponent@3717.updateUploadProgressBarState\$1")
            }
            3 -> {
                TraceLogger.begin("PlayerEventPanelComponent@77f8.onRenderFirstFrame\$1")
                try {
                    EventPoster.postEvent(capturedObject as PlayerEventPanelComponent, "event_on_render_first_frame", capturedString)
                } catch (exception: Throwable) {
                    if (!ExceptionFilter.isIgnorable(exception)) {
                        throw exception
                    }
                }
                TraceLogger.end("PlayerEventPanelComponent@77f8.onRenderFirstFrame\$1")
            }
            4 -> {
                TraceLogger.begin("CommerceTransAndCaptionAssem@7e9.resetCaptionPositionIfNeed\$runnable\$1")
                try {
                    val callback = AFwS234S0000000_11.`get$arr$`(730)
                    val ability = (capturedObject as CommerceTransAndCaptionAssem).interactAbilityLazy.value
                    if (ability != null) {
                        val dispatcher = ability.interactDispatcher()
                        if (dispatcher != null) {
                            dispatcher.dispatch(capturedString, CaptionCallback(callback))
                        }
                    }
                } catch (exception: Throwable) {
                    if (!ExceptionFilter.isIgnorable(exception)) {
                        throw exception
                    }
                }
                TraceLogger.end("CommerceTransAndCaptionAssem@7e9.resetCaptionPositionIfNeed\$runnable\$1")
            }
            else -> return
        }
    }

    fun trackLivePlay() {
        val panel = capturedObject as BaseListFragmentPanel
        val awemeId = capturedString
        panel.handler?.removeMessages(10)
        val info = panel.currentPageInfo()
        val a = info?.aweme
        if (info != null && a != null && TextUtils.equals(a.aid, awemeId) &&
                a.isLive && panel.isViewValid()) {
            val anchor = a.author
            if (anchor != null) {
                panel.context
                val requestId = panel.extraInfo().optString("request_id")
                EventReporter.reportLiveFollow(1, anchor.uid, anchor.roomId, EventReporter.buildExtra("homepage_follow", "live", requestId))
            }
        }
    }

    override fun toString(): String {
        return "${kind}_" + super.toString()
    }
}
