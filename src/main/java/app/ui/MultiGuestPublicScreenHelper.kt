/*
 * Turns the multi-guest layout state into clip instructions for the public screen. These are a
 * layout event on MultiLiveRTCLayoutChannel and a list of clip rectangles on the global
 * LivePublicScreenClipChannel. subscribe() moves the helper's own lifecycle to STARTED and
 * recomputes on audience status changes, on picture-in-picture events and on every new value of
 * MultiGuestPaddingHelper.bottomPadding. postRtcLayoutChannelEvent() picks the offset direction
 * from the first spot view that carries a public screen alignment, then calls sendClipEvent().
 * unsubscribe() posts a NORMAL layout event, ends the lifecycle and disposes the bottom-padding
 * subscription.
 */
package app.ui

import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.linkmic.LivePublicScreenClipChannel
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestNewLayoutLayerPanelFixPublicScreenFixSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestPublicScreenBottomFixSetting
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * 公屏偏移相关逻辑
 */
class MultiGuestPublicScreenHelper(
    private val dataChannel: DataChannel,
    private val paddingHelper: MultiGuestPaddingHelper,
): LifecycleOwner {

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Starts in INITIALIZED; the observers in subscribe() are registered against this owner.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Holds the bottom-padding subscription so unsubscribe() can clear it.
     */
    private val disposables = DisposableBag()

    fun subscribe() {
        // Set before the observers below are registered.
        lifecycleRegistry.setCurrentState(STARTED)
        dataChannel.observe(this, SubOnlyLiveAudienceStatusChannel::class.java) {
            postRtcLayoutChannelEvent()
        }

        dataChannel.observeEvent(
            this,
            PIPModeChangeEvent::class.java
        ) {
            postRtcLayoutChannelEvent()
        }

        // Each new bottomPadding value triggers a recompute, so the BOTTOM_EXTERNAL branch reads a
        // current getLatest() value.
        disposables.add(
            ObservableWrapper(
                paddingHelper.bottomPadding
                    .observeBottomPadding {
                        postRtcLayoutChannelEvent()
                    }
            )
                .observeOnMain()
                .subscribeDefault()
        )
    }

    fun unsubscribe() {
        // Posts a NORMAL layout event before tearing down, so consumers of the channel are not
        // left with the last clip offsets.
        dataChannel.put(
            MultiLiveRTCLayoutChannel::class.java,
            LayoutEvent2(LayoutMode7.NORMAL)
        )
        // Guarded like MultiGuestPaddingHelper.detach(): nothing changes while the registry is
        // still INITIALIZED or already DESTROYED.
        if (lifecycleRegistry.currentState.isAtLeast(CREATED) && lifecycleRegistry.currentState != DESTROYED) {
            lifecycleRegistry.setCurrentState(DESTROYED)
        }
        disposables.clear()
    }

    /**
     * 通知交给rl侧做内容裁剪偏移
     */
    fun postRtcLayoutChannelEvent() {
        // On a preview page with the preview layout setting on, the preview delegate is used;
        // otherwise the current session's room state is used. Anything that is not a
        // DarkThemeConfig with a container and layout params sends nothing.
        val coHostDelegate: CoHostDelegate? =
            if (isPreviewPage() && LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
                LiveInteractServices.getMultiGuestV3Service().getPreviewDelegate(null)
            } else {
                LiveInteractServices.getMultiGuestV3Service().currentLinkSession?.linkRoomState
            }
        val themeConfig = coHostDelegate as? DarkThemeConfig

        if (themeConfig != null) {
            val container = themeConfig.layoutContainer
            if (container != null) {
                val layoutParams = container.layoutParams
                if (layoutParams != null) {
                    val spotViews = LinkMicManager.getInstance().layoutRegistry.spotViews
                    // GRID_FIX is chosen only when MultiGuestPublicScreenBottomFixSetting is on
                    // and the panel layout type equals 7; isFixBottom below repeats the same test.
                    val layoutMode = if (MultiGuestPublicScreenBottomFixSetting.getValue() && LinkMicManager.getInstance().layoutRegistry.panelLayoutType == 7) {
                        LayoutMode7.GRID_FIX
                    } else {
                        LayoutTypeMapper.toLayoutTypeFromCode(LinkMicManager.getInstance().layoutRegistry.layoutTypeCode)
                    }
                    // Index of the last spot view; an empty list gives -1.
                    val clipIndex = spotViews.size - 1
                    // 获取公屏偏移相关属性
                    val targetWindow =
                        spotViews.firstOrNull {
                            hasText(
                                PublicScreenAlignHelper.getPublicScreenAlign(it.identity)
                            )
                        }
                    if (targetWindow != null) {
                        val publicScreenAlign =
                            PublicScreenAlignHelper.getPublicScreenAlign(targetWindow.identity)
                        logError(
                            TAG,
                            "postRtcLayoutChannelEvent window.identity=${targetWindow.identity} shapeDescriptor=${targetWindow.shapeDescriptor} publicScreenAlign=$publicScreenAlign"
                        )
                        if (publicScreenAlign == PublicScreenAlign.BOTTOM_EXTERNAL.value) {
                            // Nothing is posted for BOTTOM_EXTERNAL while bottomPadding has no
                            // latest value; when it has one, the padding is passed as the distance
                            // from the bottom.
                            paddingHelper.bottomPadding.getLatest()?.let {
                                logError(
                                    TAG,
                                    "BOTTOM_EXTERNAL bottomPadding=$it"
                                )
                                dataChannel.put(
                                    MultiLiveRTCLayoutChannel::class.java,
                                    LayoutEvent2(
                                        layoutMode,
                                        clipIndex = clipIndex,
                                        clipDistFromBottom = it,
                                        isFixBottom = MultiGuestPublicScreenBottomFixSetting.getValue() && LinkMicManager.getInstance().layoutRegistry.panelLayoutType == 7
                                    )
                                )
                            }
                        } else if (publicScreenAlign == PublicScreenAlign.RIGHT_INTERNAL.value) {
                            // 右偏移
                            logError(
                                TAG,
                                "RIGHT_INTERNAL layoutWidth==${layoutParams.width} windowWidth=${targetWindow.shapeDescriptor.rect.width()}"
                            )
                            // Half the screen width not covered by the layout: screen 1080 and
                            // layout 960 give 60.
                            val clipDist =
                                (DisplayUtils3.getScreenWidth() - layoutParams.width) / 2
                            // clipDistFromRight is clipDist plus the layout width minus the window
                            // width, and also minus the window's left edge when
                            // MultiGuestNewLayoutLayerPanelFixPublicScreenFixSetting.isFix() is
                            // true. With clipDist 60, layout 960, left 600 and width 300, that is
                            // 120 with isFix() true and 720 without.
                            dataChannel.put(
                                MultiLiveRTCLayoutChannel::class.java,
                                LayoutEvent2(
                                    layoutMode,
                                    clipIndex = clipIndex,
                                    clipDistFromRight =
                                        clipDist + layoutParams.width -
                                                (if (MultiGuestNewLayoutLayerPanelFixPublicScreenFixSetting.isFix()) {
                                                    targetWindow.shapeDescriptor.rect.left
                                                } else {
                                                    0
                                                } + targetWindow.shapeDescriptor.rect.width())
                                )
                            )
                        } else if (publicScreenAlign == PublicScreenAlign.LEFT_EXTERNAL.value) {
                            // 公屏左侧偏移，公屏内容往左移动，rl 裁剪距离右偏移
                            logError(
                                TAG,
                                "LEFT_EXTERNAL screenWidth=${DisplayUtils3.getScreenWidth()} layoutWidth=${layoutParams.width}"
                            )
                            // Half the uncovered width plus the window width, e.g. 60 + 300 = 360.
                            dataChannel.put(
                                MultiLiveRTCLayoutChannel::class.java,
                                LayoutEvent2(
                                    layoutMode,
                                    clipIndex = clipIndex,
                                    clipDistFromRight =
                                        (DisplayUtils3.getScreenWidth() - layoutParams.width) / 2 +
                                                targetWindow.shapeDescriptor.rect.width()
                                )
                            )
                        }
                        // Runs for every aligned target window, including alignments that match
                        // none of the three branches and so post no layout event.
                        sendClipEvent()
                    } else {
                        // 全屏的公屏偏移
                        logError(TAG, "full screen public screen")
                        // When no spot view has an alignment, only the half uncovered width is
                        // clipped from the right, and sendClipEvent() is not called.
                        dataChannel.put(
                            MultiLiveRTCLayoutChannel::class.java,
                            LayoutEvent2(
                                layoutMode,
                                clipIndex = clipIndex,
                                clipDistFromRight =
                                    (DisplayUtils3.getScreenWidth() - layoutParams.width) / 2
                            )
                        )
                    }
                } else {
                    logInfo(TAG, "layoutContainer layoutParams is null")
                }
            }
        }
    }

    /**
     * 每次布局对象更新时，都需要通知隐私状态指定对象的矩阵框 以及 圆角cornerRadius
     */
    fun sendClipEvent() {
        // Stays empty, with cornerRadius 0, when the feature is off or the audience status is
        // NON_SUBSCRIBER_FORBIDDEN_LIVE; the event is still sent in that case.
        val clipArray = ArrayList<Rect>()
        var cornerRadius = 0f
        if (isFeatureEnabled() && dataChannel.get(SubOnlyLiveAudienceStatusChannel::class.java) != SubOnlyAudienceStatus.NON_SUBSCRIBER_FORBIDDEN_LIVE) {
            // Only spot views whose anchor flag is false are clipped.
            val spotViews = LinkMicManager.getInstance().layoutRegistry.spotViews.let {
                ArrayList<MultiGuestSpotView>().apply {
                    it.forEach { window ->
                        if (!window.anchor) {
                            add(window)
                        }
                    }
                }
            }
            logError(TAG, "sendClipEvent size=${spotViews.size}")
            for (it in spotViews) {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                // Screen position of the view combined with the shape's size: location (100, 400)
                // with a 300 by 400 shape gives (100, 400, 400, 800).
                val area = Rect(location[0],
                    location[1],
                    location[0] + it.shapeDescriptor.rect.width(),
                    location[1] + it.shapeDescriptor.rect.height()
                )
                logError(TAG, "sendClipEvent rect=$area")
                if (needRoundedCorner()) {
                    // With rounded corners, positions of type 1 or 2 grow by the audience mask
                    // offset on every side; an offset of 4 turns (100, 400, 400, 800) into (96,
                    // 396, 404, 804).
                    if (it.posIdentity?.type == 1 || it.posIdentity?.type == 2) {
                        val padding: Int = FloatingLinkController.layerPadding
                        val audienceMaskOffset = MaskOffsetHelper.getAudienceMaskOffset()
                        clipArray.add(
                            Rect(
                                area.left - audienceMaskOffset,
                                area.top - audienceMaskOffset,
                                area.right + audienceMaskOffset,
                                area.bottom + audienceMaskOffset
                            )
                        )
                    } else {
                        clipArray.add(area)
                    }
                } else {
                    clipArray.add(area)
                }
                // cornerRadius is overwritten for each view, so the last view processed decides
                // the value sent.
                if (it.shapeDescriptor.cornerRadius > 0f) {
                    cornerRadius = it.shapeDescriptor.cornerRadius
                } else {
                    // Without a shape radius, the border element's radius is used, and a no-guest
                    // element's radius then replaces it; notifyLayoutChanged() is called before
                    // each collection.
                    LinkMicManager.getInstance().notifyLayoutChanged()
                    val borderView =
                        MaskElementCollector.collectElements(it)
                            .firstOrNull { it.elementType == MaskElementType.BORDER } as GuestBorderView?
                    if (borderView != null) {
                        cornerRadius = borderView.currentCornerRadiusOfAudience
                    }
                    LinkMicManager.getInstance().notifyLayoutChanged()
                    val noGuestView =
                        MaskElementCollector.collectElements(it)
                            .firstOrNull { it.elementType == MaskElementType.NO_GUEST } as NoGuestBizViewElement?
                    if (noGuestView != null) {
                        cornerRadius = noGuestView.currentCornerRadiusOfAudience
                    }
                }
            }
        }

        // Sent through the global channel rather than this helper's dataChannel.
        DataChannelGlobal.instance.send(
            LivePublicScreenClipChannel::class.java, CohostRectInfo(
                cornerRadius = cornerRadius,
                clipRectArray = clipArray
            )
        )
    }

    companion object {
        private const val TAG = "MultiGuestPublicScreenHelper"
    }
}
