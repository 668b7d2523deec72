/*
 * Receives layout pipeline callbacks for a multi-guest link-mic layout, logs them and passes most
 * of them to whatever LinkMicManager.current() returns, but only when that object is a
 * LayoutListener. Before a pipeline runs, onPipelineWillStart may stretch adjacent spot rectangles
 * to close small gaps between them. During layout, onLinkMicWindowWillChangeFrame can lift a
 * window by the shortcut panel height. After a successful pipeline, onLayoutPipelineEndSuccess
 * updates the container size, masks, spot records, audience state and timing. State is shared
 * through render: its dataChannel, maskManager, layoutMonitor and containerView are read and
 * written by several callbacks, and layoutMonitor's pipelineStartTime must be set in
 * onPipelineWillStart before end-success can compute a duration.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3ShowEmptyViewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.livesdk.dataChannel.ShortCutPanelShowChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSeamlessAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSingleViewArchTypeFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSharedBgFixForLRSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixLayoutContainerLayerSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceDataEvent
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

/**
 * Most log calls in this class use this tag, but the warning in onLayoutArchWillChange uses its
 * own literal.
 */
private const val LOG_TAG = "MultiGuestLayoutRender_externalLinkMicLayoutDelegate"

/**
 * 多人连麦外部布局回调
 *
 * 职责：记录布局事件、更新渲染器，并转发给当前的布局监听者
 */
class MultiGuestLayoutDelegate(val render: MultiGuestLayoutRender) : LayoutCallback2 {

    /**
     * Passes the window list to the listener as it is; source is neither logged nor forwarded.
     */
    override fun onOnlyWindowExtraChanged(
        infos: List<GuestSpotEntry>,
        source: LinkMicPipelineSource
    ) {
        LiveLogger.i(
            LOG_TAG,
            "onOnlyWindowExtraChanged linkMicWindowView=$infos"
        )
        // The listener is looked up again on every callback, so each event goes to whichever
        // object is current at that moment; if that object is not a LayoutListener, the event is
        // dropped without any log.
        val listener = LinkMicManager.current()
        if (listener is LayoutListener) {
            listener.onOnlyWindowExtraChanged(infos)
        }
    }

    /**
     * Returns the frame the window should use: it is shifted up only when the panel height is
     * positive and needOffsetBottomToolbar is true for the window's identity, and it then goes
     * through getRectAfterFovOpt in every case.
     */
    override fun onLinkMicWindowWillChangeFrame(
        windowView: GuestSpotEntry,
        proposedRect: Rect,
        source: LinkMicPipelineSource
    ): Rect {
        LiveLogger.i(
            LOG_TAG,
            "onLinkMicWindowWillChangeFrame window=$windowView rect=$proposedRect"
        )
        // Starting from proposedRect lets the unshifted rect still reach the final FOV adjustment.
        var rect = proposedRect
        // A null channel value becomes 0, which takes the no-offset branch.
        val shortCutPanelHeight = render.dataChannel.cd0(ShortCutPanelShowChannel::class.java) as Int? ?: 0
        if (shortCutPanelHeight <= 0) {
            LiveLogger.i(
                LOG_TAG,
                "shortCutPanelHeight=0 window.identity=${windowView.identity} rect=$rect"
            )
        } else {
            if (LayoutBizConfigController.needOffsetBottomToolbar(windowView.identity)) {
                LiveLogger.i(
                    LOG_TAG,
                    "needOffsetBottomToolbar=true window.identity=${windowView.identity} rect=$rect"
                )
                // 按快捷面板高度上移窗口
                val offsetRect = Rect(rect)
                // Shifting a copy keeps the caller's proposedRect object unchanged. For example,
                // with a panel height of 120, rect (0,800,540,1200) becomes (0,680,540,1080); left
                // and right stay as they were.
                offsetRect.top -= shortCutPanelHeight
                offsetRect.bottom -= shortCutPanelHeight
                rect = offsetRect
            } else {
                LiveLogger.i(
                    LOG_TAG,
                    "needOffsetBottomToolbar=false window.identity=${windowView.identity} rect=$rect"
                )
            }
        }
        // This call runs on both branches and uses the host view's context.
        return LinkMicLayoutUtils.getRectAfterFovOpt(rect, windowView, render.hostView.context)
    }

    /**
     * Builds one LayoutState from the config and one SpotInfo per slot, keeping the slot order,
     * and gives both to the listener's onLayoutApplied. The state's extra is taken from layout,
     * while the parameter with the same name is passed as a separate argument; the two are never
     * compared.
     */
    override fun onLayoutListChanged(
        layout: LinkMicLayoutConfig,
        list: List<LayoutSlot>,
        multiGuestLayoutExtra: MultiGuestLayoutExtra?,
        source: LinkMicPipelineSource
    ) {
        // 将 LayoutSlot 转换成 SpotInfo
        val interactionRequest = LayoutState().apply {
            layoutId = layout.layoutId
            layoutKey = layout.layoutKey
            this.multiGuestLayoutExtra = layout.multiGuestLayoutExtra
        }
        val spotList = ArrayList<SpotInfo>(list.size)
        list.forEach { entry ->
            val spotInfo = SpotInfo().apply {
                spotId = entry.spotId.toInt()
                posIdentity = entry.posIdentity
                multiGuestSpotExtra = entry.multiGuestSpotExtra
            }
            spotList.add(spotInfo)
        }
        // The state and spot list are built even when no LayoutListener is present to receive
        // them.
        val listener = LinkMicManager.current()
        if (listener is LayoutListener) {
            listener.onLayoutApplied(interactionRequest, spotList, multiGuestLayoutExtra)
        }
    }

    /**
     * Empty: moves are ignored here.
     */
    override fun onLayoutMoved(index: Int, layoutKey: String, source: LinkMicPipelineSource) {
    }

    /**
     * Empty: extra-only layout changes are ignored here.
     */
    override fun onLayoutExtraChanged(
        extra: MultiGuestLayoutExtra?,
        layoutKey: String?,
        source: LinkMicPipelineSource
    ) {
    }

    /**
     * Empty: resets are ignored here.
     */
    override fun onLayoutReset() {
    }

    /**
     * Logs and forwards the nullable key unchanged.
     */
    override fun onLayoutDidBegin(layoutKey: String?) {
        LiveLogger.i(
            LOG_TAG,
            "onLayoutDidBegin layoutKey=$layoutKey"
        )
        val listener = LinkMicManager.current()
        if (listener is LayoutListener) {
            listener.onLayoutDidBegin(layoutKey)
        }
    }

    /**
     * Runs its steps in a fixed order: container size, dance snapshot, container info for the mask
     * manager, commit timestamp, pruning of stale mask records, state report, audience state,
     * masks with progress, the switch event, spot rank, the listener, and finally timing.
     */
    override fun onLayoutPipelineEndSuccess(
        renderResult: ExternalLinkMicLayoutRenderResult,
        pipelineSource: LinkMicPipelineSource
    ) {
        LiveLogger.i(
            LOG_TAG,
            "onLayoutPipelineEndSuccess renderResult=${LiveLogger.layoutIdentities(renderResult.fullInfo)}, new=${renderResult.diff.addedSpots.size}, update=${renderResult.diff.updatedSpots.size}"
        )
        // All steps share one try block, so an exception in an early step, such as
        // applyContainerInfo, skips the masks, the listener notification and the timing for this
        // pass.
        try {
            val layoutRoomState =
                LiveInteractServices.getMultiGuestV3Service().linkSession?.linkRoomState
            // The size is updated only when the room state is a DarkThemeConfig with a non-null
            // containerRect, and updateSizeAfterFilter itself does nothing unless union session is
            // enabled.
            if (layoutRoomState is DarkThemeConfig) {
                // 创建 mask 前就先更新容器大小
                val containerRect = layoutRoomState.containerRect
                if (containerRect != null) {
                    updateSizeAfterFilter(containerRect)
                }
            }
            LayoutRenderResultSync.sendLetsDanceSnapshot(renderResult, render.dataChannel)
            render.maskManager.applyContainerInfo(renderResult)
            // This timestamp is taken before the masks are added, so the bizViewDuration computed
            // later also covers the mask work, the event and the listener.
            render.layoutMonitor?.commitStartTime = System.currentTimeMillis()
            // 移除已不在布局中的窗口记录
            val keys = render.maskManager.infoByKey.keys
            val iterator = keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // A key is kept only if some spot has a type-1 posIdentity whose value equals it.
                // For example, with keys {"a","b"} and spots with type-1 "a" and type-2 "b", key
                // "b" is removed.
                val exists = renderResult.fullInfo.spots.any {
                    val posIdentity = it.posIdentity
                    (if (posIdentity != null && posIdentity.type == 1) posIdentity.value else null) == key
                }
                if (!exists) {
                    iterator.remove()
                }
            }
            MultiGuestLayoutReporter.reportLayoutState()

            val role = render.role
            // Only audience and guest apply a state here; the flag is true for audience and false
            // for guest.
            if (role == LiveRole.AUDIENCE || role == LiveRole.GUEST) {
                render.releasableComponent.value.applyAudienceState(role == LiveRole.AUDIENCE)
            }
            // 新加的和更新的窗口总数
            val total = renderResult.diff.addedSpots.size + renderResult.diff.updatedSpots.size
            // Updates whose windowView is null are neither masked nor counted, so the last
            // progress call can be below total. For example, 2 added spots plus 3 updates, one of
            // them null, give total 5 and a last call of (4,5).
            var modifiedCount = 0
            for (add in renderResult.diff.addedSpots) {
                render.addMaskIfNeeded(add)
                modifiedCount++
                render.onStateChanged(modifiedCount, total)
            }
            for (update in renderResult.diff.updatedSpots) {
                val window = update.windowView
                if (window != null) {
                    render.addMaskIfNeeded(window)
                    modifiedCount++
                    render.onStateChanged(modifiedCount, total)
                }
            }
            // 通知切换布局
            render.dataChannel.Py0(MultiGuestLayoutRender.SwitchLayoutEvent::class.java, Unit)
            // Runs after the masks are set and before the listener hears about the change.
            syncSpotRank(renderResult)
            val listener = LinkMicManager.current()
            if (listener is LayoutListener) {
                listener.onLayoutChanged(renderResult)
            }
            // The duration is set only if pipelineStartTime is non-zero, and the report is sent
            // only if reportStartTime is also non-zero; this class never sets reportStartTime.
            render.layoutMonitor?.let {
                // The key is read from current().controller without the LayoutListener check used
                // elsewhere.
                val layoutKey = LinkMicManager.current().controller.currentLayoutKey
                if (it.pipelineStartTime != 0L) {
                    it.bizViewDuration = (System.currentTimeMillis() - it.commitStartTime)
                    if (it.reportStartTime != 0L) {
                        it.report(layoutKey)
                    }
                }
            }
        } catch (e: Exception) {
            // Only the exception message is logged; the stack trace is not kept.
            LiveLogger.e(
                LOG_TAG,
                "onLayoutPipelineEndSuccess exception=${e.message}"
            )
        }
    }

    /**
     * Logs and forwards the key.
     */
    override fun onLayoutDidEnd(layoutKey: String) {
        LiveLogger.i(
            LOG_TAG,
            "onLayoutDidEnd layoutKey=$layoutKey"
        )
        val listener = LinkMicManager.current()
        if (listener is LayoutListener) {
            listener.onLayoutDidEnd(layoutKey)
        }
    }

    /**
     * When the shared-background setting is on, MultiGuestV3ShowEmptyViewEvent is posted through
     * bG2 before the listener is notified.
     */
    override fun onLayoutWillBegin(layoutKey: String?) {
        LiveLogger.i(
            LOG_TAG,
            "onLayoutWillBegin layoutKey=$layoutKey"
        )
        if (MultiGuestSharedBgFixForLRSetting.isEnable()) {
            render.dataChannel.bG2(MultiGuestV3ShowEmptyViewEvent::class.java)
        }
        val listener = LinkMicManager.current()
        if (listener is LayoutListener) {
            listener.onLayoutWillBegin(layoutKey)
        }
    }

    /**
     * Logs and forwards the nullable key.
     */
    override fun onLayoutWillEnd(layoutKey: String?) {
        LiveLogger.i(
            LOG_TAG,
            "onLayoutWillEnd layoutKey=$layoutKey"
        )
        val listener = LinkMicManager.current()
        if (listener is LayoutListener) {
            listener.onLayoutWillEnd(layoutKey)
        }
    }

    /**
     * Only logs; no state changes.
     */
    override fun onLayoutArchDidChanged(
        oldArch: LinkArchInfo,
        newArch: LinkArchInfo,
        pipelineSource: LinkMicPipelineSource
    ) {
        Logger.info(
            LOG_TAG,
            "onLayoutArchDidChanged new=$newArch old=$oldArch source=$pipelineSource"
        )
    }

    /**
     * When the new arch is not INNER, this removes panel views, resets the RTC layout, may reset
     * the view mode and may quit a dance game; in every case it then sets container visibility.
     */
    override fun onLayoutArchWillChange(
        oldArch: LinkArchInfo,
        newArch: LinkArchInfo,
        pipelineSource: LinkMicPipelineSource
    ) {
        Logger.info(
            LOG_TAG,
            "onLayoutArchWillChange new=$newArch old=$oldArch source=$pipelineSource"
        )
        if (newArch != LinkArchInfo.INNER) {
            val linkRoomState = LiveInteractServices.getMultiGuestV3Service().linkSession?.linkRoomState
            // Removes every GuestPanelView child from each spot in the room state's full info;
            // other child views stay.
            if (linkRoomState is DarkThemeConfig) {
                // 清理业务View
                linkRoomState.containerInfo?.fullInfo?.spots?.forEach { window ->
                    for (view in window.children) {
                        if (view is GuestPanelView) {
                            ViewUtils.removeFromParent(view)
                            Logger.info(
                                LOG_TAG,
                                "remove bizView=$view"
                            )
                        }
                    }
                }
            }
            // Sends a NORMAL LayoutEvent through nU under the MultiLiveRTCLayoutChannel key.
            render.dataChannel.nU(
                MultiLiveRTCLayoutChannel::class.java,
                LayoutEvent(LayoutMode.NORMAL)
            )
            // With the fix setting on, the session is switched to DEFAULT view mode, with the
            // pipeline source's string as the reason.
            if (LinkmicSingleViewArchTypeFixSetting.getValue()) {
                LiveInteractServices.getMultiGuestV3Service().linkSession?.setLinkCommand(
                    ViewMode.DEFAULT,
                    pipelineSource.toString()
                )
            }
            // If a dance game has a non-null phase, a copy with phase NONE is published; the
            // config's own gameState object is not modified.
            if (LetsDanceHelper.isLetsDanceEnabled()) {
                val danceConfig = ServiceLocator.get(ILiveDanceService::class.java).danceConfig
                if (danceConfig != null) {
                    val gameState = danceConfig.gameState
                    if (gameState != null && gameState.gamePhase != null) {
                        LiveLogger.i(LOG_TAG, "switch to co-host, Quit Game")
                        render.dataChannel.Py0(
                            MultiLetsDanceDataEvent::class.java,
                            gameState.copy(gamePhase = GamePhase.NONE)
                        )
                    }
                }
            }
        }
        // The container is visible only for INNER; any other arch hides it with GONE.
        val needToBeVisible = newArch == LinkArchInfo.INNER
        // With this setting on and union session enabled, visibility is left untouched; in every
        // other case the same setVisibility call runs.
        if (BugFixLayoutContainerLayerSetting.isEnable()) {
            if (UnionSessionHelper.isEnabled()) {
                Logger.warn("MultiGuestLayoutRender", "do nothing")
            } else {
                UIUtils.setVisibility(
                    if (needToBeVisible) View.VISIBLE else View.GONE,
                    render.containerView
                )
            }
        } else {
            UIUtils.setVisibility(
                if (needToBeVisible) View.VISIBLE else View.GONE,
                render.containerView
            )
        }
        Logger.info(
            LOG_TAG,
            "onLayoutArchWillChange end, new=$newArch old=$oldArch source=$pipelineSource needToBeVisible:$needToBeVisible"
        )
    }

    override fun onSingleViewModeChange(
        source: String,
        isSingleView: Boolean
    ) {
        // Hands the change to the share-background helper after casting it to
        // MultiGuestShareBgHelper.
        LiveLogger.i(LOG_TAG, "onSingleViewModeChange isSingleView=$isSingleView source=$source")
        (render.shareBgHelper.value as MultiGuestShareBgHelper)
            .onSingleViewModeChange(source, isSingleView)
    }

    /**
     * Records the pipeline start time and may edit spot edges in place; it always returns the same
     * layoutModel object it received.
     */
    override fun onPipelineWillStart(
        layoutModel: CohostLayoutInfo,
        pipelineSource: LinkMicPipelineSource
    ): CohostLayoutInfo {
        LiveLogger.i(
            LOG_TAG,
            "onPipelineWillStart layoutModel=$layoutModel"
        )
        render.layoutMonitor?.pipelineStartTime = System.currentTimeMillis()

        // 主播或已连麦时才调整窗口坐标
        val isAnchorOrGuestInLayout =
            if (!render.isAnchor) LiveInteractServices.getMultiGuestV3Service()
                .linkSession?.isLinked() ?: false else true
        // Runs only when seamless anchor is on, corner optimisation is off, and the user is the
        // anchor or a linked non-anchor; a null session counts as not linked.
        if (LinkMicSeamlessAnchor.enable()
            && !AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()
            && isAnchorOrGuestInLayout
        ) {
            // Hidden before the checks below, so it stays hidden even with a single spot or a
            // full-screen spot.
            layoutModel.linkLayoutContainer.visible = false
            // The copied list holds the model's own spot objects, so edge edits change layoutModel
            // itself.
            val spotList = ArrayList<LayoutSpotInfo>(layoutModel.spotInfos.values)
            // With zero or one spot there are no pairs to compare.
            if (spotList.size > 1) {
                // Uses exact double comparison against the 0 and 1 edges.
                val targetSpot = spotList.firstOrNull {
                    it.left == 0.0 && it.top == 0.0 && it.bottom == 1.0 && it.right == 1.0
                }
                if (targetSpot != null) {
                    // 存在全屏窗口时不做处理
                    return layoutModel
                }
                // 相邻窗口之间的间距由两侧窗口各扩展一半来填补
                for (index in 0 until spotList.size) {
                    // Each unordered pair is visited once. Spots that have already been stretched
                    // are seen with their new edges, and a closed gap no longer passes the
                    // strictly-positive test.
                    for (indexLater in index + 1 until spotList.size) {
                        val spot = ListProtector.get(spotList, index) as LayoutSpotInfo
                        val spotLater = ListProtector.get(spotList, indexLater) as LayoutSpotInfo
                        // Vertical neighbours need an identical left edge, and horizontal
                        // neighbours need an identical top with a different left. The gap must be
                        // above 0 and below 0.01, so touching or overlapping spots are skipped.
                        val (topLeft, bottomRight, type) = if (spot.left == spotLater.left) {
                            // 上下相邻
                            if (spotLater.top > spot.bottom && spotLater.top - spot.bottom < 0.01) {
                                Triple(spot, spotLater, 0)
                            } else if (spot.top > spotLater.bottom && spot.top - spotLater.bottom < 0.01) {
                                Triple(spotLater, spot, 0)
                            } else {
                                continue
                            }
                        } else {
                            if (spot.top != spotLater.top) {
                                continue
                            }
                            // 左右相邻
                            if (spotLater.left > spot.right && spotLater.left - spot.right < 0.01) {
                                Triple(spot, spotLater, 1)
                            } else if (spot.left > spotLater.right && spot.left - spotLater.right < 0.01) {
                                Triple(spotLater, spot, 1)
                            } else {
                                continue
                            }
                        }
                        // Example: topLeft.bottom 0.495 and bottomRight.top 0.505 give a gap of
                        // 0.005, so every spot with bottom 0.495 and every spot with top 0.505
                        // moves to 0.5. Because of the else-if, a spot changes at most one edge
                        // per pair.
                        if (type == 0) {
                            // 垂直放置
                            val top = bottomRight.top
                            val bottom = topLeft.bottom
                            val gap = (top - bottom) / 2.0
                            // 所有和当前窗口有关的窗口都舒展一个 gap
                            spotList.forEach {
                                if (it.bottom == bottom) {
                                    it.bottom += gap
                                } else if (it.top == top) {
                                    it.top -= gap
                                }
                            }
                        } else if (type == 1) {
                            // 水平放置
                            val left = bottomRight.left
                            val right = topLeft.right
                            // Example: right 0.49 and left 0.51 give a gap of 0.01, and both edges
                            // move to 0.5, including those of any other spot sharing either exact
                            // value.
                            val gap = (left - right) / 2.0
                            // 所有和当前窗口有关的窗口都舒展一个 gap
                            spotList.forEach {
                                if (it.right == right) {
                                    it.right += gap
                                } else if (it.left == left) {
                                    it.left -= gap
                                }
                            }
                        }
                    }
                }
                return layoutModel
            }
        }
        return layoutModel
    }

    override fun onLayoutCleared(
        result: ExternalLinkMicLayoutRenderResult,
        pipelineSource: LinkMicPipelineSource
    ) {
        // no-op
    }

    /**
     * Reports the mapped error code with a new Throwable that carries the raw code and message,
     * then forwards the raw code to the listener.
     */
    override fun onLayoutError(errCode: Int, errMsg: String, pipelineSource: LinkMicPipelineSource) {
        LiveLogger.e(LOG_TAG, "onLayoutError errorCode=$errCode msg=$errMsg")
        CoHostMonitor.report(
            LayoutErrorMapper.toErrorCode(errCode),
            errMsg,
            Throwable("onLayoutError errorCode: $errCode, errMsg: $errMsg"),
            null
        )
        val listener = LinkMicManager.current()
        if (listener is LayoutListener) {
            listener.onError(errCode, errMsg)
        }
    }

    /**
     * Only guests with switch-spot enabled go on. It takes the first updated spot marked self and
     * stores its spotRank; added spots are not checked, and nothing changes if no spot matches.
     */
    fun syncSpotRank(result: ExternalLinkMicLayoutRenderResult) {
        if (render.role != LiveRole.GUEST || !SwitchSpotUtils.isSwitchSpotEnabled(false)) {
            return
        }
        result.diff.updatedSpots.find { it.windowView?.self == true }
            ?.windowView?.multiGuestExtra?.let { extra ->
                LinkFlowUtils.lastSpotRank = extra.spotRank
            }
    }

    /**
     * Sends new audience video params only when union session is enabled and a container view
     * exists. The full-screen flag needs an exact width and height match, and the right margin is
     * container width minus rect.right, so a 1080-wide container with rect.right 1000 gives 80.
     */
    fun updateSizeAfterFilter(rect: Rect) {
        if (UnionSessionHelper.isEnabled()) {
            LiveLogger.i(
                LOG_TAG,
                "updateSizeAfterFilter rect=$rect"
            )
            render.containerView?.let { containerView ->
                val isFullScreenAfterMoveLayers =
                    containerView.width == rect.width() && containerView.height == rect.height()
                val right = containerView.width - rect.right
                val customLayoutParams = AudienceLayoutParams(
                    rect.width(),
                    rect.height(),
                    rect.top,
                    rect.left,
                    right,
                    isFullScreenAfterMoveLayers,
                    LinkBusinessType.currentBusinessTypeOrNormal(),
                    recordType = null,
                    styleId = null,
                    playTag = "MultiGuestLayoutRender_updateSizeAfterFilter"
                )
                render.dataChannel?.nU(
                    AudienceVideoViewParams::class.java, customLayoutParams
                )
            }
        }
    }

}
