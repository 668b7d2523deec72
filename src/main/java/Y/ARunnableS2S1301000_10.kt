/*
 * Reports that an Aweme was shown, for one of two callers picked by taskIndex: a PlayerController
 * (index 0) or a FeedItemHolder3 (index 1). Both paths read event type, page type and source from
 * the controller and call HotListState.reportShow with scene, position, the Aweme, a request id
 * and a callback. When the source is "from_follow_often_watch" they also emit a ShowStatsEvent,
 * subscribed on the IoScheduler2 scheduler. Index 1 is wrapped so ExceptionFilter can swallow
 * failures, while index 0 traces but catches nothing.
 */
package Y

import X.AdInfo
import X.ExceptionFilter
import X.FeedItemHolder3
import X.HotListState
import X.IoScheduler2
import X.Observable4
import X.PanelParamsBuilder
import X.ShowStatsCallback
import X.ShowStatsEvent
import X.TraceLogger

import android.text.TextUtils

import com.ss.android.ugc.aweme.feed.controller.PlayerController
import com.ss.android.ugc.aweme.feed.model.Aweme

import kotlin.jvm.internal.AwS221S0300000_10

open class ARunnableS2S1301000_10 : Runnable {
    /**
     * 0 casts controller to PlayerController, 1 to FeedItemHolder3; in both cases aweme is cast to
     * Aweme? and listener to AdInfo?.
     */
    @JvmField
    val taskIndex: Int
    @JvmField
    var controller: Any?
    @JvmField
    var scene: String?
    @JvmField
    var position: Int
    @JvmField
    var aweme: Any?
    @JvmField
    var listener: Any?

    constructor(controller: Any?, scene: String?, position: Int, aweme: Any?, listener: Any?, taskIndex: Int) {
        this.taskIndex = taskIndex
        this.controller = controller
        this.scene = scene
        this.position = position
        this.aweme = aweme
        this.listener = listener
    }

    /**
     * The request id is the Aweme's own requestId, or, when aweme is null, one built by
     * PanelParamsBuilder from the stats info's panel. The callback AwS221S0300000_10 gets the
     * holder, Aweme and AdInfo with index 25.
     */
    fun reportAwemeShowStats() {
        System.currentTimeMillis()
        val eventType = (controller as FeedItemHolder3).getStatsInfo().eventType
        val pageType = (controller as FeedItemHolder3).getStatsInfo().pageType
        val scene = this.scene
        val position = this.position
        val aweme = this.aweme as Aweme?
        HotListState.reportShow(eventType, pageType, scene, position, aweme,
            if (aweme == null) PanelParamsBuilder.buildRequestId((controller as FeedItemHolder3).getStatsInfo().getPanel()) else aweme.requestId,
            AwS221S0300000_10(controller as FeedItemHolder3, this.aweme as Aweme?, listener as AdInfo?, 25))
        // TextUtils.equals accepts a null from, which does not match, so the extra event is
        // skipped.
        if (TextUtils.equals("from_follow_often_watch", (controller as FeedItemHolder3).getStatsInfo().from)) {
            val statsPageType = (controller as FeedItemHolder3).getStatsInfo().pageType
            val statsScene = this.scene
            val statsPosition = this.position
            // subscribe() is called with no handlers, so the result of the emission is not
            // observed here.
            Observable4.observe(ShowStatsEvent(statsPageType, statsScene, statsPosition)).subscribeOn(IoScheduler2.scheduler()).subscribe()
        }
    }

    // Dispatches to the body selected by taskIndex.
    final override fun run() {
        when (taskIndex) {
            0 -> runWithController(this)
            1 -> runReportAwemeShowStats(this)
            else -> {}
        }
    }

    override fun toString(): String {
        return taskIndex.toString() + "_" + super.toString()
    }

    companion object {
        /**
         * Same report as reportAwemeShowStats, but reads mEventType, mPageType, mFrom and
         * getPanel() from the PlayerController and passes a ShowStatsCallback.
         */
        @JvmStatic
        fun runWithController(task: ARunnableS2S1301000_10) {
            val playerController = task.controller as PlayerController
            val scene = task.scene
            val position = task.position
            val aweme = task.aweme as Aweme?
            val listener = task.listener as AdInfo?
            TraceLogger.begin("PlayerController@7763.reportAwemeShowStats\$1L")
            // The casts above run before TraceLogger.begin, so a wrong controller type throws
            // before tracing starts.
            System.currentTimeMillis()
            HotListState.reportShow(playerController.mEventType, playerController.mPageType, scene, position, aweme,
                if (aweme == null) PanelParamsBuilder.buildRequestId(playerController.getPanel()) else aweme.requestId,
                ShowStatsCallback(playerController, aweme, listener))
            if (TextUtils.equals("from_follow_often_watch", playerController.mFrom)) {
                val pageType = playerController.mPageType
                Observable4.observe(ShowStatsEvent(pageType, scene, position)).subscribeOn(IoScheduler2.scheduler()).subscribe()
            }
            TraceLogger.end("PlayerController@7763.reportAwemeShowStats\$1L")
        }

        // Traced; a failure is rethrown unless ExceptionFilter handles it.
        @JvmStatic
        fun runReportAwemeShowStats(task: ARunnableS2S1301000_10) {
            TraceLogger.begin("DispatchMobRenderReadyDelayBiz@9936.reportAwemeShowStats\$reportRunnable\$1")
            try {
                task.reportAwemeShowStats()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("DispatchMobRenderReadyDelayBiz@9936.reportAwemeShowStats\$reportRunnable\$1")
        }
    }
}
