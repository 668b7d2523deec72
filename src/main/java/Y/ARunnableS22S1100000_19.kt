package Y

import app.ui.AbilityRegistry
import common.ExceptionFilter
import app.ui.ImageLoader10
import common.ItemParamsProvider
import app.ui.MainThreadPoster
import app.ui.NimbleImageComponent
import app.ui.NimbleReporter
import app.ui.NimbleTemplateHost
import common.StringBuilderUtils
import app.ui.SugPreload
import app.ui.SvgDocument
import common.SvgParseException
import app.ui.TraceLogger
import common.UpvoteLogger
import app.ui.ViewUtils2
import common.formatFeedDate
import common.parseLongOrNull

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell.SeriesPanelSquareRecommendItemCell
import com.ss.android.ugc.aweme.minidrama.common.component.limitedfree.LimitedFreeFragment
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.sug.TakoSugListCardAssem
import com.ss.android.ugc.aweme.tako.botpage.components.videogeneration.TakoVideoGenProgressAssem
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugListCardAssem
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedDateInfoAssem

import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS97S1000000_19

class ARunnableS22S1100000_19(
    @JvmField var target: Any?,
    @JvmField var arg: String?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> runTakoProgressTimeout()
            1 -> runSeriesBindItemView()
            2 -> runCountDownTick()
            3 -> runTakoSugOnBind()
            4 -> runTryShowUpvoteWhiteBar()
            5 -> runMiddlePageOnBind()
            6 -> runRefreshAction()
            7 -> runBindHistoryData()
            8 -> runSetContent()
            9 -> runTakoRefreshAction()
            else -> Unit
        }
    }

    private fun runTakoProgressTimeout() {
        TraceLogger.begin("TakoVideoGenProgressAssem@c279.scheduleTimeout\$r$1")
        try {
            val assem = target as TakoVideoGenProgressAssem
            if (assem.currentTaskId == arg) {
                val timeoutRunnable = assem.timeoutRunnable
                if (timeoutRunnable != null) {
                    assem.handler.removeCallbacks(timeoutRunnable)
                    assem.timeoutRunnable = null
                }
                assem.animator?.cancel()
                assem.animator = null
                assem.rootLayout?.let { ViewUtils2.detachFromParent(it) }
                assem.clearProgress()
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("TakoVideoGenProgressAssem@c279.scheduleTimeout\$r$1")
    }

    private fun runSeriesBindItemView() {
        TraceLogger.begin("SeriesPanelSquareRecommendItemCell@8037.bindItemViewInner$1\$1")
        try {
            val cell = target as SeriesPanelSquareRecommendItemCell
            ImageLoader10.loadImage(cell.coverImage, arg, cell.coverImage?.width ?: -1, cell.coverImage?.height ?: -1)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("SeriesPanelSquareRecommendItemCell@8037.bindItemViewInner$1\$1")
    }

    private fun runCountDownTick() {
        TraceLogger.begin("LimitedFreeFragment@7fb2.countDownTimer$1\$onTick$1")
        try {
            (target as LimitedFreeFragment).countDownText?.setText(arg)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("LimitedFreeFragment@7fb2.countDownTimer$1\$onTick$1")
    }

    private fun runTakoSugOnBind() {
        TraceLogger.begin("TakoSugListCardAssem@717e.onBind$5")
        try {
            val assem = target as TakoSugListCardAssem
            if (assem.titleText?.parent != null) {
                SugPreload.preload(arg, AFwS248S0000000_19.`get$arr$`(342))
                SugPreload.clearPreload(arg)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("TakoSugListCardAssem@717e.onBind$5")
    }

    private fun runTryShowUpvoteWhiteBar() {
        TraceLogger.begin("UpvoteVideoAssemNew@1483.tryShowUpvoteWhiteBar$2")
        try {
            showUpvoteWhiteBar()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("UpvoteVideoAssemNew@1483.tryShowUpvoteWhiteBar$2")
    }

    private fun runMiddlePageOnBind() {
        TraceLogger.begin("TakoMiddlePageSugListCardAssem@54f6.onBind$1")
        try {
            val assem = target as TakoMiddlePageSugListCardAssem
            if (assem.gridRecyclerView?.parent != null) {
                SugPreload.preload(arg, AFwS248S0000000_19.`get$arr$`(889))
                SugPreload.clearPreload(arg)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("TakoMiddlePageSugListCardAssem@54f6.onBind$1")
    }

    private fun runRefreshAction() {
        TraceLogger.begin("RefreshAction@4e36.processEvent$1\$1")
        try {
            val container = AbilityRegistry.getAbility(
                (target as NimbleTemplateHost).getTemplateContext(),
                INimbleContainerAbility::class.java,
                null
            )
            container?.refresh(arg)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("RefreshAction@4e36.processEvent$1\$1")
    }

    private fun runBindHistoryData() {
        TraceLogger.begin("VibeFeedDateInfoAssem@db85.bindHistoryData$1")
        try {
            val text = (target as VibeFeedDateInfoAssem).dateTextView.value
            text?.let {
                val ms = arg?.parseLongOrNull()
                it.setText(ms?.let { value -> (value * 1000).formatFeedDate() } ?: "Unknown")
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("VibeFeedDateInfoAssem@db85.bindHistoryData$1")
    }

    private fun runSetContent() {
        TraceLogger.begin("NimbleSvgViewManage@7fe7.setContent$1")
        try {
            parseSvgContent()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("NimbleSvgViewManage@7fe7.setContent$1")
    }

    private fun runTakoRefreshAction() {
        TraceLogger.begin("TakoRefreshAction@34c2.processEvent$1\$1")
        try {
            val container = AbilityRegistry.getAbility(
                (target as NimbleTemplateHost).getTemplateContext(),
                INimbleContainerAbility::class.java,
                null
            )
            container?.refresh(arg)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("TakoRefreshAction@34c2.processEvent$1\$1")
    }

    fun showUpvoteWhiteBar() {
        (ItemParamsProvider.provide(target as UpvoteVideoAssemNew) as VideoItemParams).aweme.aid
        AwS97S1000000_19(arg, 1)
        UpvoteLogger.check()
        val controller = (target as UpvoteVideoAssemNew).findWhiteBarController() ?: return
        val status = arg
        if (controller.boundItemId != controller.owner.currentItemId) {
            controller.show(status)
        } else {
            when (status!!) {
                // On the same item these statuses are reported as a duplicate publish
                "fake_publish", "publish_success", "fake_delete_upvote",
                "publish_fail", "delete_success", "delete_fail", "delete_cache_success" ->
                    controller.notifier?.notifyEvent("duplicate_publish")
                else -> {
                    val set = controller.showAnimator
                    if (set != null && set.isRunning) return
                    controller.show(status)
                }
            }
        }
    }

    fun parseSvgContent() {
        try {
            val document = SvgDocument.parse(arg)
            val component = target as NimbleImageComponent
            MainThreadPoster.post(ARunnableS85S0200000_19(component, document, 48))
            return
        } catch (e: SvgParseException) {
            val message = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("myna  svg parse error, ").append(e.message)
            )
            NimbleReporter.report((target as NimbleImageComponent).container.containerId, "svg_error", message, 24)
            return
        }
    }

    override fun toString(): String = kind.toString() + "_" + super.toString()
}
