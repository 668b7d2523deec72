/*
 * Keeps a bottom padding value and the guide layout bounds in step with the multi-guest player
 * area inside a container view. attach() moves the helper's own lifecycle to STARTED. It then
 * hooks container layout changes, layout-switch events, picture-in-picture events and the theme's
 * playerForegroundClipRect, and each of these calls changePadding(). changePadding() derives the
 * player rectangle from the layout container's FrameLayout margins and size, updates the
 * GuideLayoutController bounds and publishes a value to bottomPadding. detach() ends the
 * lifecycle, removes the layout listener and detaches the controller; the lifecycle only moves if
 * attach() ran first.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestPublicScreenBottomFixSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.Pair

class MultiGuestPaddingHelper(
    private val container: ViewGroup,
    private val dataChannel: DataChannel,
) : LifecycleOwner {

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Starts in INITIALIZED and is moved only by attach() and detach(); the observers registered
     * in attach() pass this helper as their owner.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Records the container's new size from the reported bounds (left 0 and right 1080 give width
     * 1080), then recomputes the padding on every layout pass.
     */
    private val listener = View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
        containerWidth = right - left
        containerHeight = bottom - top
        logError(TAG, "changePadding in set listener")
        changePadding()
    }

    /**
     * Stays 0 until the first layout change; changePadding() compares the player rectangle's size
     * against this field and containerHeight.
     */
    var containerWidth: Int = 0

    var containerHeight: Int = 0

    /**
     * Resolved in attach() from the channel ability; while it is null, the clip-rect subscription
     * is skipped and no theme clip rectangle is applied.
     */
    var themeAbility: IThemeAbility? = null

    /**
     * Created lazily on first use through guideLayout(); detach() also reaches it, so it is built
     * there if nothing used it before.
     */
    private val paddingCalculator: GuideLayoutController by lazy {
        GuideLayoutController(container, dataChannel)
    }

    /**
     * Carries the computed bottom offset in pixels; MultiGuestPublicScreenHelper reacts to each
     * value and reads the latest one with getLatest().
     */
    val bottomPadding = BehaviorSubject2<Int>()

    fun attach() {
        logError(TAG, "attach")
        // Set before the observers below are registered against this owner.
        lifecycleRegistry.setCurrentState(STARTED)
        container.addOnLayoutChangeListener(listener)

        // Without a channel ability, themeAbility keeps its previous value.
        val channelAbility = dataChannel.get(ChannelAbilityKey::class.java)
        if (channelAbility != null) {
            themeAbility = getChannelTheme(channelAbility, IThemeAbility::class.java, null)
        }
        guideLayout().setLayoutEnabled(true)

        dataChannel.observeEvent(
            this,
            MultiGuestLayoutRender.SwitchLayoutEvent::class.java,
        ) {
            // 布局切换
            logError(TAG, "changePadding SwitchLayoutEvent")
            changePadding()
        }
        themeAbility?.getThemeViewModel()?.let { viewModel ->
            val config = SubscriptionConfig<Rect?>()
            config.setUniqueOnly(true)
            config.sticky = true
            viewModel.subscribeProperty(
                MultiGuestThemeState::playerForegroundClipRect,
                config,
                this,
            ) { _, _ ->
                logError(TAG, "changePadding PlayerForegroundClipRect")
                changePadding()
            }
        }

        dataChannel.observeEvent(
            this,
            PIPModeChangeEvent::class.java,
        ) {
            logError(TAG, "changePadding PIPModeChangeEvent")
            changePadding()
        }

        // Computes once right away, so bottomPadding gets a value without waiting for a layout
        // change or an event.
        changePadding()
    }

    fun detach() {
        // The move to DESTROYED happens only from CREATED or above and only once, so a detach()
        // while still INITIALIZED or a second detach() leaves the registry alone.
        if (lifecycleRegistry.currentState.isAtLeast(CREATED) && lifecycleRegistry.currentState != DESTROYED) {
            lifecycleRegistry.setCurrentState(DESTROYED)
        }
        container.removeOnLayoutChangeListener(listener)
        paddingCalculator.onDetach()
    }

    fun guideLayout(): GuideLayoutController {
        return paddingCalculator
    }

    fun changePadding() {
        // Nothing is published unless the current session's room state is a DarkThemeConfig with a
        // layout container.
        val coHostDelegate =
            LiveInteractServices.getMultiGuestV3Service().currentLinkSession?.linkRoomState
        val themeConfig = coHostDelegate as? DarkThemeConfig
        if (themeConfig != null) {
            val layoutContainer = themeConfig.layoutContainer
            if (layoutContainer != null) {
                // Fullscreen publishes 0 and returns before the theme clip-rect step at the end.
                if (LinkMicManager.getInstance().layoutRegistry.isFullScreenLayout) {
                    // 全屏模式不需要偏移
                    logError(TAG, "changePadding isFullScreenLayout")
                    guideLayout().reset()
                    bottomPadding.onNext(0)
                    return
                }
                logError(TAG, "changePadding not isFullScreenLayout")

                val layoutParams = layoutContainer.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    // Negative margins count as 0; leftMargin 0, topMargin 200, width 1080 and
                    // height 1440 give the rectangle (0, 200, 1080, 1640).
                    val topMargin =
                        if (layoutParams.topMargin > 0) layoutParams.topMargin else 0
                    val leftMargin =
                        if (layoutParams.leftMargin > 0) layoutParams.leftMargin else 0
                    // 基于playerContainer份额
                    val playerContentRect = Rect(
                        leftMargin,
                        topMargin,
                        leftMargin + layoutParams.width,
                        topMargin + layoutParams.height,
                    )
                    val themePlayerForegroundClipRect =
                        themeAbility?.getThemeViewModel()?.state?.playerForegroundClipRect

                    logError(
                        TAG,
                        "changePadding containerWidth=$containerWidth containerHeight=$containerHeight playerContentRect $playerContentRect themePlayerForegroundClipRect $themePlayerForegroundClipRect"
                    )
                    // A player exactly the container's size needs no guide offset; with
                    // MultiGuestPublicScreenBottomFixSetting on, the block further down publishes
                    // the value instead.
                    if (playerContentRect.width() == containerWidth && playerContentRect.height() == containerHeight) {
                        guideLayout().reset()
                        if (!MultiGuestPublicScreenBottomFixSetting.getValue()) {
                            bottomPadding.onNext(0)
                        }
                    } else {
                        if (!playerContentRect.isEmpty) {
                            // A non-empty theme clip rectangle takes over the bounds at the end of
                            // this method, so the player rectangle is set only when there is none.
                            if (themePlayerForegroundClipRect?.isEmpty == false) {
                                // 已设置剪切
                            } else {
                                guideLayout().setBounds(playerContentRect)
                            }
                            if (!MultiGuestPublicScreenBottomFixSetting.getValue()) {
                                bottomPadding.onNext(guideLayout().getPaddingHeight())
                            }
                        }
                    }

                    // 计算底部伸缩的偏移量
                    if (MultiGuestPublicScreenBottomFixSetting.getValue()) {
                        bottomPadding.onNext(
                            Pair(container.width, container.height).let { (_, containerHeight) ->
                                if (containerHeight > 0) {
                                    val window =
                                        LinkMicManager.getInstance().layoutRegistry.spotViews.firstOrNull {
                                            hasText(
                                                PublicScreenAlignHelper.getPublicScreenAlign(it.identity)
                                            )
                                        }
                                    if (window != null && PublicScreenAlignHelper.getPublicScreenAlign(window.identity) == PublicScreenAlign.BOTTOM_EXTERNAL.value) {
                                        val spaceToTop = playerContentRect.top // 偏移量
                                        val videoHeight =
                                            window.shapeDescriptor.rect.bottom // 底部到containter的高度
                                        // Space left below the window: container height 2000, top
                                        // 200 and window bottom 1500 give 300.
                                        val distance = containerHeight - spaceToTop - videoHeight
                                        logError(
                                            TAG,
                                            "getBottomPadding $distance"
                                        )
                                        distance
                                    } else {
                                        0
                                    }
                                } else {
                                    0
                                }
                            }
                        )
                    }

                    // Runs last, so a non-empty theme clip rectangle overrides the bounds set from
                    // the player rectangle.
                    if (themePlayerForegroundClipRect != null && !themePlayerForegroundClipRect.isEmpty) {
                        guideLayout().setBounds(themePlayerForegroundClipRect)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "MultiGuestPaddingHelper"
    }
}
