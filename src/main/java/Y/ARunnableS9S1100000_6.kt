/*
 * Runs one of twenty-one deferred UI, logging and reporting actions, chosen by an integer kind, as
 * a single Runnable. Each run brackets the chosen action with TraceLogger.begin and
 * TraceLogger.end calls that use the same label for that kind. Kinds outside 0..20 return before
 * anything is traced or run. The branches and helper methods read target and key, cast to the type
 * that kind expects, so the caller must pair each kind with a matching target. A mismatched target
 * fails inside the try block and is then judged by the exception filter.
 */
package Y

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AdEventFactory
import app.ui.AdPlayCacheManager
import app.ui.ClickListener
import app.ui.ClickListener2
import app.ui.CoHostDismissListener
import app.ui.CountDownAnimationHelper
import app.ui.DisplayUtils
import app.ui.ErrorReporter
import app.ui.ExceptionFilter
import app.ui.GuideConfig2
import app.ui.GuideManager
import app.ui.GuideType4
import app.ui.HomepagePreloadTask
import app.ui.HybridContext
import app.ui.JsonParser
import app.ui.LiveAppConfig
import app.ui.LiveBottomTipsWidget
import app.ui.LiveCenterView
import app.ui.LiveEventFactory
import app.ui.LiveItemViewHolder
import app.ui.LiveTypeMapper
import app.ui.Logger
import app.ui.LynxPreloader
import app.ui.PlayLogSession
import app.ui.PreloadCleanConfig
import app.ui.ScopeListener2
import Y.ServiceLocator
import app.ui.StringBuilderUtils
import app.ui.TextSink
import app.ui.ToastUtils
import app.ui.TopLiveBubbleManager
import app.ui.TraceLogger
import app.ui.UserHelper
import app.ui.ValueBox
import app.ui.ViewUtils5
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.broadcast.PreviewBoardBottomBubbleShowEvent
import com.bytedance.android.livesdk.broadcast.PreviewBottomBubbleShowEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewButtonRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalRevisionPreviewWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import com.bytedance.android.livesdk.chatroom.widget.SwitchDefinitionTipsWidget
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.drawerfeed.LiveDrawerDialogV3
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.toplive.cell.multi.PlayCardFeedCellV2
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS115S1100000_6

/**
 * target and key are mutable and are read only when run executes, so a change made between
 * construction and execution is what the action sees. kind is fixed and selects both the trace
 * label and the action.
 */
public open class ARunnableS9S1100000_6(
    @JvmField public var target: Any?,
    @JvmField public var key: String?,
    @JvmField public val kind: Int,
) : Runnable {

    /**
     * Fixes key to the cold-start label and takes a LiveAppConfig target, the type that kind 9
     * casts target to when it reads recordFlags and recordParams under key.
     */
    public constructor(config: LiveAppConfig, kind: Int) : this(config, "push_cold_start", kind)

    /**
     * Fixes key to the personal homepage label and stores the preload task as target; kind is
     * still chosen by the caller.
     */
    public constructor(preloadTask: HomepagePreloadTask, kind: Int) : this(preloadTask, "personal_homepage", kind)

    /**
     * Runs in three phases: open the trace for kind, run the action under an exception filter,
     * then close the trace. The first when returns early for unknown kinds, so the second and
     * third phases only ever see kinds 0..20.
     */
    public final override fun run() {
        when (kind) {
            0 -> TraceLogger.begin("AdAppBackgroundOrExitReport@4b07.trySendSessionTerminateOnAppForeground$1")
            1 -> TraceLogger.begin("LiveCenterContainerView@7876.dataChannel$4$1")
            2 -> TraceLogger.begin("LiveGoalPreviewButtonRevisionWidget@4218.onShow$1")
            3 -> TraceLogger.begin("LiveGoalRevisionPreviewWidget@c07e.onShow$1")
            4 -> TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$3")
            5 -> TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$4")
            6 -> TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$6")
            7 -> TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$7")
            8 -> TraceLogger.begin("BottomTipsWidget@d218.onBind$1$1$1")
            9 -> TraceLogger.begin("LiveTimeRecordEventTrack@d6dc.reportRecord$1")
            10 -> TraceLogger.begin("PlayCardFeedCellV2@8806.onItemShow$1")
            11 -> TraceLogger.begin("RoomPlayerLogger@98b3.upload$1")
            12 -> TraceLogger.begin("TopLiveBubbleManager@e3c2.show$1")
            13 -> TraceLogger.begin("PreloadManager@9c8d.createContainer$2")
            14 -> TraceLogger.begin("PreloadManager@9c8d.preloadPage$2")
            15 -> TraceLogger.begin("H5LoadUtil@1cbd.tryPreload$1")
            16 -> TraceLogger.begin("SwitchDefinitionTipsWidget@a4ce.showToast$1")
            17 -> TraceLogger.begin("UserHelper@bc71.queryUserIfLogin$1")
            18 -> TraceLogger.begin("ConfigurationChangeHelper@66bd.refreshRecyclerViewLayout$1")
            19 -> TraceLogger.begin("AnoleCountDownManager@957f.innerStart$1$2\$action$1")
            20 -> TraceLogger.begin("LiveDrawerDialogV3@d1bf.onTabVisible$1")
            else -> return
        }

        // Any Throwable from a branch is caught here, including ClassCastException from a wrong
        // target type, so the filter below decides whether run fails.
        try {
            when (kind) {
                0 -> {
                    sendSessionTerminate()
                }
                1 -> {
                    // Hands key to the action handler service together with the LiveCenterView's
                    // context; key is passed as is, even when null.
                    ServiceLocator.getService(IActionHandlerService::class.java).handle((target as LiveCenterView).context, key)
                }
                2 -> {
                    showGoalPreviewBubble()
                }
                3 -> {
                    showGoalRevisionBubble()
                }
                // Kinds 4 and 5 do not show anything now. They register an observer on the
                // widget's data channel for a bubble-show event, passing key on, and do nothing
                // when dataChannel is null.
                4 -> {
                    (target as PreviewSettingWidget).dataChannel?.observeEvent(target as PreviewSettingWidget, PreviewBoardBottomBubbleShowEvent::class.java, AwS115S1100000_6(target as PreviewSettingWidget, key, 1))
                }
                5 -> {
                    (target as PreviewSettingWidget).dataChannel?.observeEvent(target as PreviewSettingWidget, PreviewBottomBubbleShowEvent::class.java, AwS115S1100000_6(target as PreviewSettingWidget, key, 2))
                }
                6 -> {
                    showSettingScopeBubble()
                }
                7 -> {
                    showLocationBubble()
                }
                8 -> {
                    (target as LiveBottomTipsWidget).showTips(key)
                }
                9 -> {
                    reportDurationRecord()
                }
                10 -> {
                    reportItemExposure()
                }
                11 -> {
                    (target as PlayLogSession).upload(key)
                }
                12 -> {
                    (target as TopLiveBubbleManager).show(key, null)
                }
                13 -> {
                    // Kinds 13 and 14 make the same preload call. The HybridContext is read from
                    // the box's element at run time, so it must have been set by then or the cast
                    // fails.
                    LynxPreloader.preload(PreloadCleanConfig.defaultConfig, key, "tiktok_promote_spark_biz", (target as ValueBox<Any?>).element as HybridContext, null, true, null, 40)
                }
                14 -> {
                    LynxPreloader.preload(PreloadCleanConfig.defaultConfig, key, "tiktok_promote_spark_biz", (target as ValueBox<Any?>).element as HybridContext, null, true, null, 40)
                }
                15 -> {
                    // The inner catch logs any Exception from prepare or write, so those never
                    // reach the outer filter; only Errors escape this branch.
                    try {
                        (target as TextSink).prepare()
                        (target as TextSink).write(key)
                    } catch (e: Exception) {
                        ViewUtils5.logException(e)
                    }
                }
                16 -> {
                    // The toast is shown before afterToastAction runs, so that action always sees
                    // the toast already requested.
                    ToastUtils.show(key)
                    (target as SwitchDefinitionTipsWidget).afterToastAction.run()
                }
                17 -> {
                    (target as UserHelper).queryUser(key)
                }
                18 -> {
                    refreshRecyclerViewLayout()
                }
                19 -> {
                    (target as CountDownAnimationHelper).action.invoke(key)
                }
                20 -> {
                    val dialog = target as LiveDrawerDialogV3
                    val event = LiveEventFactory.createEvent("livesdk_explore_tab_name_show")
                    event.appendParams(dialog.logParams)
                    event.putParam(key, "tab_type")
                    // The auction tab gets one extra origin parameter; every other tab_type value
                    // sends only the dialog's log params and tab_type.
                    if (key == "auction") {
                        event.putParam("TEMAI", "EVENT_ORIGIN_FEATURE")
                    }
                    event.send()
                }
                else -> {}
            }
        } catch (e: Throwable) {
            // Only exceptions accepted by the filter are swallowed; the trace is not closed on rethrow
            if (!ExceptionFilter.shouldIgnore(e)) {
                // A rethrow leaves the trace opened above without its matching end call.
                throw e
            }
        }

        // Reached only when the action completes or its exception was ignored, and closes the
        // trace under the same label that was opened.
        when (kind) {
            0 -> TraceLogger.end("AdAppBackgroundOrExitReport@4b07.trySendSessionTerminateOnAppForeground$1")
            1 -> TraceLogger.end("LiveCenterContainerView@7876.dataChannel$4$1")
            2 -> TraceLogger.end("LiveGoalPreviewButtonRevisionWidget@4218.onShow$1")
            3 -> TraceLogger.end("LiveGoalRevisionPreviewWidget@c07e.onShow$1")
            4 -> TraceLogger.end("PreviewSettingWidget@ad1d.onShow$3")
            5 -> TraceLogger.end("PreviewSettingWidget@ad1d.onShow$4")
            6 -> TraceLogger.end("PreviewSettingWidget@ad1d.onShow$6")
            7 -> TraceLogger.end("PreviewSettingWidget@ad1d.onShow$7")
            8 -> TraceLogger.end("BottomTipsWidget@d218.onBind$1$1$1")
            9 -> TraceLogger.end("LiveTimeRecordEventTrack@d6dc.reportRecord$1")
            10 -> TraceLogger.end("PlayCardFeedCellV2@8806.onItemShow$1")
            11 -> TraceLogger.end("RoomPlayerLogger@98b3.upload$1")
            12 -> TraceLogger.end("TopLiveBubbleManager@e3c2.show$1")
            13 -> TraceLogger.end("PreloadManager@9c8d.createContainer$2")
            14 -> TraceLogger.end("PreloadManager@9c8d.preloadPage$2")
            15 -> TraceLogger.end("H5LoadUtil@1cbd.tryPreload$1")
            16 -> TraceLogger.end("SwitchDefinitionTipsWidget@a4ce.showToast$1")
            17 -> TraceLogger.end("UserHelper@bc71.queryUserIfLogin$1")
            18 -> TraceLogger.end("ConfigurationChangeHelper@66bd.refreshRecyclerViewLayout$1")
            19 -> TraceLogger.end("AnoleCountDownManager@957f.innerStart$1$2\$action$1")
            20 -> TraceLogger.end("LiveDrawerDialogV3@d1bf.onTabVisible$1")
            else -> {}
        }
    }

    public open override fun toString(): String {
        // Prefixes the default Object string with kind, for example kind 3 gives "3_" followed by
        // the class name and hash.
        return "${kind}_${super.toString()}"
    }

    /**
     * Parses key as JSON into an ad model and sends a session_terminate event for it, with target
     * used as an optional map of extra string params. Whether parsing fails or yields null, the
     * pending flag is cleared and no event is sent.
     */
    public fun sendSessionTerminate() {
        var adRawAd: AwemeRawAd? = null
        try {
            adRawAd = JsonParser.getInstance().fromJson(key, AwemeRawAd::class.java) as AwemeRawAd?
        } catch (e: IllegalArgumentException) {
            ErrorReporter.report(e)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        // A parse exception leaves adRawAd null, so a failure and an empty result take the same
        // path.
        if (adRawAd == null) {
            AdPlayCacheManager.sessionTerminatePending = false
            return
        }
        val adEvent = AdEventFactory.create("draw_ad", "session_terminate", adRawAd)
        // target may be null here; the map is handed to putParams as is.
        adEvent.putParams(target as HashMap<String, String?>?)
        adEvent.send()
        // The flag is cleared only after send returns, so an exception from send leaves it set.
        AdPlayCacheManager.sessionTerminatePending = false
    }

    public fun showGoalPreviewBubble() {
        // Shows the goal guide bubble only when the widget has a data channel and its live mode is
        // present and supported; otherwise it returns without showing anything.
        val dataChannel = (target as LiveGoalPreviewButtonRevisionWidget).dataChannel ?: return
        val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
        if (mode == null || !LiveTypeMapper.isSupportedMode(mode)) {
            return
        }
        val guideManager = GuideManager.INSTANCE
        val viewHolder = LiveItemViewHolder((target as LiveGoalPreviewButtonRevisionWidget).contentView)
        viewHolder.text = DisplayUtils.getString(R.string.veu)
        viewHolder.listener = ClickListener2(key)
        guideManager.show(GuideConfig2(viewHolder), GuideType4.REVISION_LIVE_GOAL, (target as LiveGoalPreviewButtonRevisionWidget).dataChannel)
    }

    /**
     * Same checks and bubble as showGoalPreviewBubble, but on the revision widget and with a
     * ClickListener built from key.
     */
    public fun showGoalRevisionBubble() {
        val dataChannel = (target as LiveGoalRevisionPreviewWidget).dataChannel ?: return
        val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
        if (mode == null || !LiveTypeMapper.isSupportedMode(mode)) {
            return
        }
        val guideManager = GuideManager.INSTANCE
        val viewHolder = LiveItemViewHolder((target as LiveGoalRevisionPreviewWidget).contentView)
        viewHolder.text = DisplayUtils.getString(R.string.veu)
        viewHolder.listener = ClickListener(key)
        guideManager.show(GuideConfig2(viewHolder), GuideType4.REVISION_LIVE_GOAL, (target as LiveGoalRevisionPreviewWidget).dataChannel)
    }

    /**
     * Unlike kinds 2 and 3, shows its bubble without checking the live mode. The data channel is
     * passed to the guide manager even when it is null.
     */
    public fun showSettingScopeBubble() {
        val guideManager = GuideManager.INSTANCE
        val viewHolder = LiveItemViewHolder((target as PreviewSettingWidget).contentView)
        viewHolder.text = DisplayUtils.getString(R.string.xg7)
        viewHolder.listener = ScopeListener2(key)
        guideManager.show(GuideConfig2(viewHolder), GuideType4.PREVIEW_SETTING_VISIBLE_SCOPE_BUBBLE, (target as PreviewSettingWidget).dataChannel)
    }

    public fun showLocationBubble() {
        val guideManager = GuideManager.INSTANCE
        val viewHolder = LiveItemViewHolder((target as PreviewSettingWidget).contentView)
        // Bubble text comes straight from key; the dismiss listener is bound to the same widget.
        viewHolder.text = key
        viewHolder.listener = CoHostDismissListener(target as PreviewSettingWidget, 3)
        guideManager.show(GuideConfig2(viewHolder), GuideType4.SHOW_LOCATION_IN_PREVIEW, (target as PreviewSettingWidget).dataChannel)
    }

    /**
     * Reports only when the flag for key is exactly true, so a null or false flag returns early.
     * The flag and params are removed before the event is built, so a second run for the same key
     * finds no flag and sends nothing.
     */
    public fun reportDurationRecord() {
        if ((target as LiveAppConfig).recordFlags.get(key) != true) {
            return
        }
        (target as LiveAppConfig).recordFlags.remove(key)
        val hashMap = (target as LiveAppConfig).recordParams.get(key)
        (target as LiveAppConfig).recordParams.remove(key)
        if (hashMap != null) {
            // Every recorded time is reported relative to the start entry
            val startValue = hashMap.get(LiveAppConfig.startKeys.get(key))
            // Example: start "1000" and another entry "1500" report as "500", and the start entry
            // itself becomes "0". With no start entry the offset is 0, so the parsed values are
            // reported unchanged.
            var serverTime = if (startValue != null) CastLongProtector.parseLong(startValue) else 0L
            for (next in hashMap) {
                hashMap.put(next.key, (CastLongProtector.parseLong(next.value) - serverTime).toString())
            }
            val event = LiveEventFactory.createEvent(key)
            event.putAllParams(hashMap)
            event.send()
        }
    }

    /**
     * Opens the room only when the cell's view is shown, VISIBLE, has a nonzero size and has a
     * visible rectangle with positive area. Example: a 100x200 view with a visible rect of 100x50
     * gives a ratio of 0.25, which passes.
     */
    public fun reportItemExposure() {
        val view = (target as PlayCardFeedCellV2).itemView
        if (view.isShown && view.visibility == View.VISIBLE && view.width > 0 && view.height > 0) {
            val rect = Rect()
            if (!view.getLocalVisibleRect(rect)) return
            val width = rect.width()
            // Negative rect sizes are clamped to 0 so that the area test below rejects them.
            val max = if (width >= 0) width else 0
            val height = rect.height()
            val max2 = if (height >= 0) height else 0
            if (max <= 0 || max2 <= 0) return
            // Long multiplication keeps large width times height products from overflowing Int.
            val view2 = view.width.toLong() * view.height.toLong()
            if (view2 <= 0) return
            if ((max.toLong() * max2.toLong()).toDouble() / view2.toDouble() <= 0.0) return
        } else {
            return
        }
        (target as PlayCardFeedCellV2).openRoom(key)
    }

    /**
     * Rebuilds every item view of the RecyclerView and keeps the first visible position for a
     * follow-up step. A detached view (null parent) is skipped.
     */
    public fun refreshRecyclerViewLayout() {
        val recyclerView = target as RecyclerView
        if (recyclerView.parent == null) return
        try {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager == null) {
                Logger.warn(key, "refreshRecyclerViewLayout: layoutManager is null")
                return
            }
            var firstPosition = 0
            // GridLayoutManager is a LinearLayoutManager, so both branches read the position the
            // same way; any other manager leaves it at 0.
            when (layoutManager) {
                is GridLayoutManager -> firstPosition = layoutManager.findFirstVisibleItemPosition()
                is LinearLayoutManager -> firstPosition = layoutManager.findFirstVisibleItemPosition()
            }
            Logger.info(key, StringBuilderUtils.release(StringBuilderUtils.obtain().append("refreshRecyclerViewLayout: saving position=").append(firstPosition)))
            // Clearing the pool and setting the adapter to null and back forces new view holders
            // instead of reuse, which the layout request then lays out.
            recyclerView.recycledViewPool.clear()
            val adapter = recyclerView.adapter
            recyclerView.adapter = null
            recyclerView.adapter = adapter
            recyclerView.requestLayout()
            // Posted to the view's queue so that the runnable, given the saved position and the
            // view, runs after the layout requested above.
            HandlerHook.viewPost(recyclerView, ARunnableS16S0101000_6(firstPosition, recyclerView, 5))
            Logger.info(key, "refreshRecyclerViewLayout: layout refreshed")
        } catch (e: java.lang.Exception) {
            // Any Exception from the refresh is logged under key and not rethrown, so the posted
            // follow-up is skipped if the failure came before it.
            Logger.error(key, "refreshRecyclerViewLayout error", e)
        }
    }

}
