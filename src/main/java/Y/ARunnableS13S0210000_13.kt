/*
 * Bundles seven unrelated UI jobs into one Runnable, chosen by the integer taskType, and each job
 * reads its inputs from the loosely typed fields owner, flag and payload. run() dispatches on
 * taskType 0 to 6. Each job casts owner and payload to the types it needs, so whoever builds an
 * instance must pair taskType with matching objects, or a cast fails. Every job except the
 * cross-widget loader (taskType 3) wraps its work in TraceLogger begin/end. It then rethrows only
 * throwables that ExceptionFilter does not treat as ignorable.
 */
package Y

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import app.ui.AcceptedRoom
import app.ui.AnchorRoleHelper
import app.ui.CohostRectInfo
import app.ui.ExceptionFilter
import app.ui.FloatingLinkController
import app.ui.IconHost
import app.ui.IconTask
import app.ui.IconTaskHolder
import app.ui.InteractionWidgetSource
import app.ui.LayoutBusinessType
import app.ui.LayoutInfo3
import app.ui.LayoutTypeMapper
import app.ui.Logger26
import app.ui.MainThreadHandler
import app.ui.MaskOffsetHelper
import app.ui.MatchDegradeHelper
import app.ui.MatchEventKey
import app.ui.MatchEventLogger
import app.ui.MatchMessageManager
import app.ui.MatchResultComponent
import app.ui.MatchScoreAccuracyHelper2
import app.ui.MultiGuestSuspendJoinedHelper
import app.ui.MultiGuestUtils
import app.ui.RoundedCornerHelper
import app.ui.ServiceLocator7
import app.ui.SlotType3
import app.ui.StringBuilderUtils
import app.ui.ToolbarItem2
import app.ui.ToolbarView
import app.ui.TraceLogger
import app.ui.ViewCallProxy
import app.ui.ViewUtils5
import com.bytedance.android.live.linkmic.LivePublicScreenClipChannel
import com.bytedance.android.live.liveinteract.api.CoHostLiveWidget
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS259S0300000_13
import kotlin.jvm.internal.AwS407S0200000_13

/**
 * owner, flag and payload are mutable and have no fixed type, while taskType is set once and
 * decides how run() reads them; in taskType 6, for example, owner holds a nullable Float radius
 * rather than an object.
 */
class ARunnableS13S0210000_13(
    var owner: Any?,
    var flag: Boolean,
    var payload: Any?,
    val taskType: Int
) : Runnable {

    /* room 参数不会被保存 */
    constructor(channel: DataChannel?, room: Room?, host: AcceptedRoom?, flag: Boolean, taskType: Int) :
        this(channel, flag, host, taskType)

    /* MultiGuestSuspendJoinedHelper: 在多人连麦图标或分享图标上显示气泡 */
    private fun runTaskY12() {
        TraceLogger.begin("MultiGuestSuspendJoinedHelper@aee3.postNextShow\$1")
        try {
            val value = owner as DataChannel
            val multiGuestIcon = ToolbarItem2.MULTIGUEST
            // The multi-guest icon counts as shown if either the toolbar item or the slot reports
            // it for this channel.
            if (multiGuestIcon.isShowing(value) || SlotType3.MULTIGUEST.isShowing(value)) {
                // The toolbar view is preferred and the slot view is the fallback; if both are
                // null, no bubble is shown and the share branch is not tried.
                val multiGuestView = multiGuestIcon.getView(value) ?: SlotType3.MULTIGUEST.getView(value)
                multiGuestView?.let {
                    val room = payload as AcceptedRoom
                    // Bubble kind 1 anchors on the multi-guest icon, and flag is forwarded
                    // unchanged.
                    MultiGuestSuspendJoinedHelper.showBubbleView(
                        room,
                        1,
                        "room_mg_icon",
                        flag,
                        it,
                        AnchorRoleHelper.isEnabled(),
                        AwS259S0300000_13(room, it, value, 3)
                    )
                }
            } else {
                // This branch is reached only when the multi-guest icon is not shown, and it still
                // requires the share view to be visible.
                val shareIcon = ToolbarItem2.SHARE.getView(value) ?: SlotType3.SHARE.getView(value)
                if (ViewUtils5.isVisible(shareIcon)) {
                    shareIcon?.let {
                        val room = payload as AcceptedRoom
                        // Bubble kind 2 anchors on the share icon, with the enabled argument fixed
                        // to true instead of taken from AnchorRoleHelper.
                        MultiGuestSuspendJoinedHelper.showBubbleView(
                            room,
                            2,
                            "room_share_icon",
                            flag,
                            it,
                            true,
                            AwS407S0200000_13(room, it, 9)
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // Ignorable throwables are swallowed so the trace still ends; a rethrown one skips
            // TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("MultiGuestSuspendJoinedHelper@aee3.postNextShow\$1")
    }

    /* MultiGuestEnhanceInviteSenseHelper: 取消上一个待执行的气泡任务，5 秒后在多人连麦图标或分享图标上显示气泡 */
    private fun runTaskY21() {
        TraceLogger.begin("MultiGuestEnhanceInviteSenseHelper@8162.postNextShow\$1")
        try {
            val value = owner as DataChannel
            val multiGuestIcon = ToolbarItem2.MULTIGUEST
            if (multiGuestIcon.isShowing(value) || SlotType3.MULTIGUEST.isShowing(value)) {
                val multiGuestView = multiGuestIcon.getView(value) ?: SlotType3.MULTIGUEST.getView(value)
                multiGuestView?.let {
                    val iconHost = payload as IconHost
                    val z = flag
                    val enabled = AnchorRoleHelper.isEnabled()
                    val action = AwS259S0300000_13(iconHost, it, value, 4)
                    // IconTaskHolder.pendingTask holds at most one delayed bubble, shared across
                    // calls, so the older callback is removed before a new one is stored.
                    val pending = IconTaskHolder.pendingTask
                    if (pending != null) {
                        MainThreadHandler.removeCallbacks(pending)
                        IconTaskHolder.pendingTask = null
                    }
                    val task = IconTask(1, it, iconHost, "room_mg_icon", action, enabled, z)
                    IconTaskHolder.pendingTask = task
                    // Because each call cancels the previous task, calls at 0 s and 3 s yield a
                    // single bubble at 8 s, not two.
                    MainThreadHandler.postDelayed(task, 5000L)
                }
            } else {
                val shareIcon = ToolbarItem2.SHARE.getView(value) ?: SlotType3.SHARE.getView(value)
                if (ViewUtils5.isVisible(shareIcon)) {
                    shareIcon?.let {
                        val iconHost = payload as IconHost
                        val z = flag
                        val action = AwS407S0200000_13(iconHost, it, 10)
                        val pending = IconTaskHolder.pendingTask
                        if (pending != null) {
                            MainThreadHandler.removeCallbacks(pending)
                            IconTaskHolder.pendingTask = null
                        }
                        // The share-icon task uses kind 2 and always passes true, mirroring the
                        // immediate variant in taskType 0.
                        val task = IconTask(2, it, iconHost, "room_share_icon", action, true, z)
                        IconTaskHolder.pendingTask = task
                        MainThreadHandler.postDelayed(task, 5000L)
                    }
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("MultiGuestEnhanceInviteSenseHelper@8162.postNextShow\$1")
    }

    /* LinkMicAnimationManager: 执行入场回调，视图可见时淡入或直接恢复不透明 */
    private fun runTaskY27() {
        TraceLogger.begin("LinkMicAnimationManager@e696.enter\$enterRunnable\$1")
        try {
            (owner as Runnable).run()
            val toolbarItem = payload as ToolbarView
            // Visibility 0 is View.VISIBLE; for a hidden or gone view, the content alpha is left
            // as it was.
            if (toolbarItem.visibility == 0) {
                if (flag) {
                    // With flag set, alpha animates from 0 to 1 over 200 ms; without it, alpha
                    // jumps straight to 1.
                    val fadeInAnimator = ObjectAnimator.ofFloat(
                        toolbarItem.getContentView(),
                        View.ALPHA,
                        0.0f,
                        1.0f
                    ).setDuration(200L)
                    ViewCallProxy.startAnimator(fadeInAnimator)
                } else {
                    toolbarItem.getContentView()?.let { ViewCallProxy.setAlpha(it, 1f) }
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("LinkMicAnimationManager@e696.enter\$enterRunnable\$1")
    }

    /* LinkControlWidget: 加载跨房连麦组件 */
    private fun runTaskY35() {
        // There is no try/catch here, so a failed cast or a widget error propagates out of run(),
        // and TraceLogger.end is never reached.
        val linkControlWidget = owner as LinkControlWidget
        val isActive = flag
        val source = payload as InteractionWidgetSource
        TraceLogger.begin("LinkControlWidget@1079.loadLinkCrossWidget\$1L")
        val guestProvider = linkControlWidget.guestProvider
        // A widget is created only when a provider exists and the view is still valid; otherwise
        // crossWidget keeps its previous value.
        if (guestProvider != null && linkControlWidget.isViewValid) {
            // Widget type 6 is requested with flag and the source, and the result replaces
            // crossWidget, which may become null.
            linkControlWidget.crossWidget = guestProvider.createWidget(
                6, isActive, source
            ) as CoHostLiveWidget?
            if (LiveDirectMatchSetting.isEnabled) {
                val widget = linkControlWidget.crossWidget
                if (widget is MultiCoHostWidget && linkControlWidget.multiEnabled) {
                    widget.bindLinkCode(linkControlWidget.linkCode)
                }
            }
        }
        TraceLogger.end("LinkControlWidget@1079.loadLinkCrossWidget\$1L")
    }

    /* LiveMatchMessageManager: 处理被过滤的 Armies 消息 */
    private fun runTaskY50() {
        TraceLogger.begin("LiveMatchMessageManager@80ed.filterOutArmiesMessage\$1")
        try {
            val manager = owner as MatchMessageManager
            // The armies message and flag are handed to the manager, which does all the handling.
            manager.handleArmies(
                payload as LinkMicBattleArmiesMessage,
                flag
            )
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("LiveMatchMessageManager@80ed.filterOutArmiesMessage\$1")
    }

    /* MatchResultComponent: 展示对决结果（静态图或动画） */
    private fun runTaskY61() {
        TraceLogger.begin("MatchResultAnimationComponent@3ead.show\$1")
        try {
            val component = owner as MatchResultComponent
            val animationView = component.animationView
            // Nothing happens if the animation view is missing or already released.
            if (animationView != null && !animationView.isReleased) {
                val self = owner as MatchResultComponent
                // Any running animation is stopped and its view set to GONE (8) before the result
                // is shown.
                self.animationView?.stop()
                self.animationView?.let { ViewCallProxy.setVisibility(it, 8) }
                val score = MatchEventKey.SHOW_RESULT.getValue()
                val resultCode = payload as Int?
                MatchScoreAccuracyHelper2.checkScoreAbnormal(resultCode ?: -1, score)
                MatchEventLogger.track("match_punish_prepare")
                Logger26.track(
                    "MatchResultComponent",
                    StringBuilderUtils.toStringValue(
                        StringBuilderUtils.obtain().append("show result , result = ").append(payload as Int?)
                    )
                )
                // The static image is chosen only when flag is false, the low-end setting is on
                // and the device is not low-end; flag=true, for example, always takes the Lottie
                // path.
                if (!flag && LiveMatchLowEndOptimizationSettings.isEnabled && !MatchDegradeHelper.isLowEndDevice()) {
                    val result6 = payload as Int?
                    if (result6 != null) {
                        val code = result6
                        val comp = owner as MatchResultComponent
                        comp.showStaticResult(code)
                    }
                } else {
                    // In both branches a null payload shows nothing, although the score check and
                    // logging above have already run.
                    val result4 = payload as Int?
                    if (result4 != null) {
                        val code = result4
                        val comp = owner as MatchResultComponent
                        comp.showLottieResult(code)
                    }
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("MatchResultAnimationComponent@3ead.show\$1")
    }

    /* WindowMaskAssem: 发送镂空组件剪切信息事件 */
    private fun runTaskY70() {
        TraceLogger.begin("WindowMaskAssem@cbd6.sendClipEvent\$1")
        try {
            // When flag is true both values stay at their defaults, so the event carries radius 0
            // and an empty list.
            val rects = ArrayList<Rect>()
            var cornerRadius = 0f

            if (!flag) {
                var shouldIncludeWindows = false
                val roomInfo = MultiGuestUtils.getRoomInfo(ServiceLocator7.getMultiGuestV3Service())
                val configType = roomInfo?.getLayoutConfig()?.getLayoutBusinessType()
                // Windows are collected only for FLOAT or FLOAT_FIX layout business types.
                if (configType == LayoutBusinessType.FLOAT.getBusinessType() || configType == LayoutBusinessType.FLOAT_FIX.getBusinessType()) {
                    shouldIncludeWindows = true
                }

                val windows: List<LayoutInfo3>? = if (shouldIncludeWindows) {
                    MultiGuestUtils.getRoomInfo(ServiceLocator7.getMultiGuestV3Service())
                        ?.getLayoutConfig()?.allLayoutWindows
                } else {
                    null
                }

                if (windows != null) {
                    for (windowInfo in windows) {
                        // Muted windows and windows whose container has no children add no
                        // rectangle.
                        if (!windowInfo.isMuted() && windowInfo.container.childCount != 0) {
                            // With rounded corners and a non-empty userId, the rectangle grows by
                            // the offset on each side: video (100,200,300,400) with offset 4
                            // becomes (96,196,304,404).
                            if (RoundedCornerHelper.isRoundedCornerEnabled() && ViewUtils5.isNotEmpty(windowInfo.userId)) {
                                val videoRect: Rect = windowInfo.videoRect
                                val padding = FloatingLinkController.defaultPadding
                                val offset = MaskOffsetHelper.getAudienceMaskOffset()
                                val paddedRect = Rect(
                                    videoRect.left - offset,
                                    videoRect.top - offset,
                                    videoRect.right + offset,
                                    videoRect.bottom + offset
                                )
                                rects.add(paddedRect)
                            } else {
                                rects.add(windowInfo.videoRect)
                            }
                            // The radius stays 0 until the first qualifying window with a non-zero
                            // corner radius supplies one; later windows do not change it.
                            if (RoundedCornerHelper.isRoundedCornerEnabled() && cornerRadius == 0f) {
                                cornerRadius = windowInfo.cornerRadius
                            }
                        }
                    }
                }

                // Without rounded corners, a radius passed in owner takes precedence; if none is
                // passed, the audience state helper from payload supplies one only when it is
                // enabled, not V0 and floating is not hidden, and otherwise the radius stays 0.
                if (!RoundedCornerHelper.isRoundedCornerEnabled()) {
                    val passedRadius = owner as Float?
                    if (passedRadius == null) {
                        val stateHelper = (payload as WindowMaskAssem).getAudienceStateHelper()
                        if (stateHelper.enabled &&
                            !LivesdkLinkmicFloatWindowOptimizeSetting.isV0(stateHelper.enabledV) &&
                            !LayoutTypeMapper.shouldHideFloating()) {
                            cornerRadius = stateHelper.cornerRadius
                        }
                    } else {
                        cornerRadius = passedRadius
                    }
                }
            }

            // The clip event is sent even with an empty list, but nothing is sent when the global
            // channel is null.
            DataChannelGlobal.LLILLJJLI
                ?.dG2(
                    LivePublicScreenClipChannel::class.java,
                    CohostRectInfo(cornerRadius, rects)
                )

            // The log records every rectangle and the count, which helps compare the hollow
            // regions with the windows.
            Logger26.track(
                "maskhollow",
                StringBuilderUtils.toStringValue(
                    StringBuilderUtils.obtain()
                        .append("sendclipevent => ")
                        .append(rects)
                        .append(" , size = ")
                        .append(rects.size)
                )
            )
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("WindowMaskAssem@cbd6.sendClipEvent\$1")
    }

    override fun run() {
        // Any taskType outside 0 to 6 makes run() do nothing.
        when (taskType) {
            0 -> runTaskY12()
            1 -> runTaskY21()
            2 -> runTaskY27()
            3 -> runTaskY35()
            4 -> runTaskY50()
            5 -> runTaskY61()
            6 -> runTaskY70()
        }
    }

    override fun toString(): String {
        // The taskType is put in front of the default object string, for example "5_" followed by
        // it.
        return "$taskType" + "_" + super.toString()
    }
}
