/*
 * Receives layout pipeline callbacks for the multi-guest room, logs each one, and forwards most of
 * them to whatever LayoutListenerRegistry.current() returns, but only when that listener is a
 * LayoutCallbacks. getLayoutInfo opens a timing run in the shared maskMonitor and aligns the
 * model. onLayoutCommitted then does several things in order: it publishes bounds and a snapshot,
 * applies the result to the mask manager, prunes stale guest entries, adds spot views with
 * progress updates and closes the timing run. computeFrameForSpot adjusts each spot frame.
 * onLayoutSwapped sets the layout view's visibility, and when the arch is not INNER it first
 * removes guest panels, resets the RTC mode and ends any running dance game.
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
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSingleViewArchTypeFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSharedBgFixForLRSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixLayoutContainerLayerSetting
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceDataEvent
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

/**
 * 连麦布局回调委托：记录布局流程，并通知当前布局监听者。
 */
class AnchorLayoutDelegate(@JvmField val layoutContext: LiveMultiGuestLayoutRender) : LinkMicLayoutCallback {

    private val TAG = "MultiGuestLiveRoomLayoutAnchorRender_externalLinkMicLayoutDelegate"

    override fun onLayoutIndexChanged(type: Int, source: String, reason: LayoutChangeSource) {
    }

    /**
     * The helper held in singleViewHelper.value is cast to MultiGuestShareBgHelper, so any other
     * type stored there throws ClassCastException. The key and flag are passed through unchanged.
     */
    override fun setLayoutMuted(layoutKey: String, isSingleView: Boolean) {
        L.e(
            TAG,
            "onSingleViewModeChange isSingleView=$isSingleView source=$layoutKey"
        )
        (layoutContext.singleViewHelper.value as MultiGuestShareBgHelper).onSingleViewModeChange(
            layoutKey,
            isSingleView
        )
    }

    override fun onGuestExtraChanged(
        multiGuestLayoutExtra: MultiGuestLayoutExtra,
        from: String,
        type: LayoutChangeSource
    ) {
        L.e(TAG, "onLayoutExtraChanged")
    }

    /**
     * Opens a timing run, because a non-zero pipelineStartTime is what later lets
     * onLayoutCommitted and LayoutRenderMetrics.onRequest compute durations. SeamlessLayoutAligner
     * aligns the model, and the same instance is returned.
     */
    override fun getLayoutInfo(layoutModel: CohostLayoutInfo, reason: LayoutChangeSource): CohostLayoutInfo {
        L.e(TAG, "onPipelineWillStart layoutModel=$layoutModel")
        layoutContext.maskMonitor?.let {
            it.pipelineStartTime = System.currentTimeMillis()
        }
        SeamlessLayoutAligner.alignSeamlessLayout(layoutModel)
        return layoutModel
    }

    override fun onLayoutReset() {
    }

    override fun onLayoutCommitted(renderResult: ContainerInfo, reason: LayoutChangeSource) {

        L.e(
            TAG,
            "onLayoutPipelineEndSuccess renderResult=${L.identifiers(renderResult.fullInfo)}, new=${renderResult.diff.added.size}, update=${renderResult.diff.updated.size}"
        )
        // Any exception in these steps is only logged and ends the method, so later steps such as
        // adding spots, listener notification and metrics are skipped. A null fullInfo prunes no
        // mask entry.
        try {
            // 执行一些收尾工作
            val interact = ServiceLocator.getInstance()
                .getLinkSession()
                ?.getLinkRoomState() as? CoHostLayoutDelegate
            // Bounds reach the data channel through updateSizeAfterFilter only when the link room
            // state is a CoHostLayoutDelegate and it returns non-null bounds.
            interact?.getLayoutBounds()?.let { rect ->
                updateSizeAfterFilter(rect)
            }
            LetsDanceLayoutUtils.sendLetsDanceSnapshot(
                layoutInfo = renderResult,
                dataChannel = layoutContext.dataChannel
            )
            layoutContext.maskManager.applyContainerInfo(renderResult)
            layoutContext.maskMonitor?.let {
                // layoutEndTime is the base from which bizViewDuration is measured at the end of
                // this method.
                it.layoutEndTime = System.currentTimeMillis()
            }
            // 移除脏数据
            val iterator = layoutContext.maskManager.guestInfos.iterator()
            while (iterator.hasNext()) {
                val identity = iterator.next().key
                val guestUidInt = renderResult.fullInfo?.spots?.any { item ->
                    item.posIdentity?.type == 1 &&
                            item.posIdentity?.value == identity
                } ?: true
                if (!guestUidInt) {
                    iterator.remove()
                }

            }

            MultiGuestLayoutReporter.reportLayoutState()

            // total counts added plus updated items. An updated item without a windowView is
            // skipped and not counted as processed, so with 2 added and 3 updated, one of them
            // lacking a view, progress ends at 4 of 5.
            val total = renderResult.diff.added.size + renderResult.diff.updated.size
            var processed = 0
            renderResult.diff.added.forEach { item ->
                layoutContext.addGuestSpot(item)
                processed++
                layoutContext.updateProgress(processed, total)
            }
            renderResult.diff.updated.forEach { item ->
                item.windowView?.let { win ->
                    layoutContext.addGuestSpot(win)
                    processed++
                    layoutContext.updateProgress(processed, total)
                }
            }

            layoutContext.recycleMaskEnabled = false

            layoutContext.dataChannel.Py0(MultiGuestLayoutRender.SwitchLayoutEvent::class.java, Unit)
            // The listener hears onLayoutChanged only after the spot views from both lists have
            // been added.
            LayoutListenerRegistry.current().let { if (it is LayoutCallbacks) { it.onLayoutChanged(renderResult) } }

            layoutContext.maskMonitor?.let {
                val currentLayoutKey =
                    LayoutListenerRegistry.current().getController().getLayoutKey()
                // Durations are closed only for a run opened by getLayoutInfo. bizViewDuration is
                // measured from the layoutEndTime set above. The report fires here only if
                // rtcRenderDuration is already recorded; otherwise LayoutRenderMetrics.onRequest
                // reports when it arrives.
                if (it.pipelineStartTime != 0L) {
                    it.bizViewDuration = System.currentTimeMillis() - it.layoutEndTime

                    if (it.rtcRenderDuration != 0L) {
                        it.reportAndReset(currentLayoutKey)
                    }
                }
            }

        } catch (e: Exception) {
            L.i(TAG, "onLayoutPipelineEndSuccess exception=${e.message}")
        }
    }

    override fun computeFrameForSpot(slot: GuestSpotEntry, seat: Rect, reason: LayoutChangeSource): Rect {

        L.e(TAG, "onLinkMicWindowWillChangeFrame window=$slot rect=$seat")

        // The shortcut panel height decides the shift. A null or non-positive height leaves the
        // seat rect as given.
        val shortCutPanelH = layoutContext.dataChannel.cd0(
            ShortCutPanelShowChannel::class.java
        )
        val newRect = if (shortCutPanelH != null && shortCutPanelH > 0) {
            if (LayoutBizConfigController.needOffsetBottomToolbar(slot.identity)) {
                L.e(
                    TAG,
                    "needOffsetBottomToolbar=true window.identity=${slot.identity} rect=$seat"
                )
                // The copy leaves the caller's rect unchanged and is moved up by the panel height,
                // keeping its size. For example, top 800 and bottom 1200 with a 300 panel become
                // 500 and 900.
                Rect(seat).apply {
                    top -= shortCutPanelH
                    bottom -= shortCutPanelH
                }
            } else {
                L.e(
                    TAG,
                    "needOffsetBottomToolbar=false window.identity=${slot.identity} rect=$seat"
                )
                seat
            }
        } else {
            L.e(
                TAG,
                "shortCutPanelHeight=0 window.identity=${slot.identity} rect=$seat"
            )
            seat
        }

        // Every path, shifted or not, goes through getRectAfterFovOpt with the spot and the layout
        // view's context, and that result is returned.
        val ret = LinkMicLayoutUtils.getRectAfterFovOpt(
            rect = newRect,
            linkWindow = slot,
            context = layoutContext.layoutView.context
        )

        return ret
    }

    /**
     * Does nothing unless UnionSessionHelper.isEnabled() is true, and sends nothing if layoutView
     * is null. The bounds are described relative to layoutView. right is the gap to the view's
     * right edge, so a 1080-wide view with rect.right 1000 gives 80. isLegacySeatLayout is true
     * only when the rect matches the view's full width and height.
     */
    fun updateSizeAfterFilter(rect: Rect) {
        if (!UnionSessionHelper.isEnabled()) {
            return
        }
        L.e(TAG, "updateSizeAfterFilter rect=$rect")
        layoutContext.layoutView?.let { view ->
            val anchorViewParams = AudienceVideoViewInfo(
                width = rect.width(),
                height = rect.height(),
                top = rect.top,
                left = rect.left,
                right = view.width - rect.right,
                isLegacySeatLayout = (view.width == rect.width() && view.height == rect.height()),
                layoutBusinessType = GuestRoomConfig.getCurrentBusinessTypeOrNormal(),
                tag = "MultiGuestLayoutRender_updateSizeAfterFilter",
            )
            layoutContext.dataChannel?.nU(
                AudienceVideoViewParams::class.java,
                anchorViewParams
            )
        }
    }

    /**
     * from is handled as an error code and type as its message. The code is mapped to a monitor
     * key, both are reported with a Throwable that carries them, and both are then passed to the
     * listener's onSpotChanged.
     */
    override fun onLayoutPositionChanged(from: Int, type: String, reason: LayoutChangeSource) {
        L.i(TAG, "onLayoutError errorCode=$from msg=$type")
        CoHostMonitor.reporter.report(
            monitorKey = LayoutErrorMapper.map(from),
            msg = type,
            exception = Throwable("onLayoutError errorCode: $from, errMsg: $type"),
            null,
        )
        LayoutListenerRegistry.current().let { if (it is LayoutCallbacks) { it.onSpotChanged(from, type) } }
    }

    override fun onLayoutCleared(renderResult: ContainerInfo, reason: LayoutChangeSource) {
    }

    override fun onSeiUpdated(window: MutableList<GuestSpotEntry>, reason: LayoutChangeSource) {
        L.e(
            TAG,
            "onOnlyWindowExtraChanged linkMicWindowView=$window"
        )
        LayoutListenerRegistry.current().let { if (it is LayoutCallbacks) { it.onSeiPositionsUpdated(window) } }
    }

    /**
     * Rebuilds the layout as one LayoutState plus one SpotInfo per slot, in the same order,
     * converting spotId with toInt(). These go with region to the listener's onLayoutApplied, and
     * nothing is logged here.
     */
    override fun onUserAssigned(
        controller: LayoutDescriptor,
        layoutMuteInfo: MutableList<LayoutSlot>,
        region: MultiGuestLayoutExtra,
        reason: LayoutChangeSource
    ) {
        val layoutState = LayoutState().also {
            it.layoutId = controller.layoutId
            it.layoutKey = controller.layoutKey
            it.multiGuestLayoutExtra = controller.multiGuestLayoutExtra
        }
        val spots = layoutMuteInfo.map {
            val sp = SpotInfo().also { info ->
                info.spotId = it.spotId.toInt()
                info.posIdentity = it.posIdentity
                info.multiGuestSpotExtra = it.multiGuestSpotExtra
            }
            sp
        }
        LayoutListenerRegistry.current().let {
            if (it is LayoutCallbacks) {
                it.onLayoutApplied(layoutState, spots, region)
            }
        }
    }

    override fun onLayoutUpdated(source: String) {
        L.e(
            TAG,
            "onLayoutDidBegin layoutKey=${source}"
        )
        LayoutListenerRegistry.current().let {
            if (it is LayoutCallbacks) {
                it.onSpeakerChanged(source)
            }
        }
    }

    override fun onLayoutMuted(source: String) {
        L.e(
            TAG,
            "onLayoutWillBegin layoutKey=${source}"
        )

        // 通知业务
        if (MultiGuestSharedBgFixForLRSetting.isEnable()) {
            // The empty view event is posted only when MultiGuestSharedBgFixForLRSetting is
            // enabled, and it is posted before the listener hears onGuestMuted.
            layoutContext.dataChannel.bG2(MultiGuestV3ShowEmptyViewEvent::class.java)
        }

        LayoutListenerRegistry.current().let { if (it is LayoutCallbacks) { it.onGuestMuted(source) } }
    }

    override fun onLayoutAdded(source: String) {
        L.e(
            TAG,
            "onLayoutDidEnd layoutKey=${source}"
        )
        LayoutListenerRegistry.current().let { if (it is LayoutCallbacks) { it.onGuestUpdated(source) } }
    }

    override fun onLayoutWillEnd(source: String) {
        L.e(
            TAG,
            "onLayoutWillEnd layoutKey=${source}"
        )
        LayoutListenerRegistry.current().let { if (it is LayoutCallbacks) { it.onLayoutWillEnd(source) } }
    }

    override fun onLayoutSwapped(oldModel: LayoutArchType, newModel: LayoutArchType, reason: LayoutChangeSource) {
        LinkMicLog.i(
            TAG,
            "onLayoutArchWillChange new=$newModel old=$oldModel source=$reason"
        )
        // The teardown below runs for every arch other than INNER.
        if (newModel != LayoutArchType.INNER) {
            val interact = ServiceLocator.getInstance()
                .getLinkSession()
                ?.getLinkRoomState()
            if (interact is CoHostLayoutDelegate) {
                // Walks the children of each spot view group in fullInfo and detaches every
                // GuestPanelView. toList() copies the children first, so removing views does not
                // change the sequence being iterated.
                interact.getContainerInfo()?.fullInfo?.spots?.forEach { viewGroup ->
                    viewGroup.children.toList().forEach { view ->
                        if (view is GuestPanelView) {
                            view.removeFromParent()
                            LinkMicLog.i(TAG, "remove bizView=$view")
                        }
                    }
                }

                // With this setting on, the link session is also switched to ViewMode.DEFAULT,
                // tagged with the change source.
                if (LinkmicSingleViewArchTypeFixSetting.getValue()) {
                    ServiceLocator.getInstance()
                        .getLinkSession()
                        ?.setLinkCommand(ViewMode.DEFAULT, reason.toString())
                }
            }

            // 通知 RTC 布局恢复为普通模式
            layoutContext.dataChannel.nU(
                MultiLiveRTCLayoutChannel::class.java,
                RtcLayoutEvent(
                    mode = RtcLayoutMode.NORMAL,
                )
            )

            // 退出 lets dance 玩法
            if (LetsDanceConfigUtils.isLetsDanceEnabled()) {
                // The game is ended only if a state with a gameConfig exists, by posting a copy
                // whose gameType is GamePhase.NONE. The !! throws if no dance service is
                // registered.
                val config =
                    ServiceManager.get(ILiveDanceService::class.java)!!.Ri1()
                val gameState = config?.getGameState()
                if (gameState?.gameConfig != null) {
                    L.e(this.TAG, "switch to co-host, Quit Game")
                    layoutContext.dataChannel.Py0(
                        MultiLetsDanceDataEvent::class.java,
                        gameState.copy(gameType = GamePhase.NONE)
                    )
                }
            }
        }

        // 内切模式下布局视图可见，否则隐藏
        val needToBeVisible = newModel == LayoutArchType.INNER
        // Visibility follows needToBeVisible in every case except one: when
        // BugFixLayoutContainerLayerSetting and UnionSessionHelper are both enabled, the view is
        // left as it is.
        if (BugFixLayoutContainerLayerSetting.isEnable()) {
            if (UnionSessionHelper.isEnabled()) {
                LinkMicLog.d(this.TAG, "do nothing")
            } else {
                ViewVisibilityUtils.setVisibility(
                    if (needToBeVisible) View.VISIBLE else View.GONE,
                    layoutContext.layoutView,
                )
            }
        } else {
            ViewVisibilityUtils.setVisibility(
                if (needToBeVisible) View.VISIBLE else View.GONE,
                layoutContext.layoutView,
            )
        }

        LinkMicLog.i(
            TAG,
            "onLayoutArchWillChange end, new=$newModel old=$oldModel source=$reason needToBeVisible:$needToBeVisible"
        )
    }

    override fun onLayoutMoved(oldModel: LayoutArchType, newModel: LayoutArchType, reason: LayoutChangeSource) {
        LinkMicLog.i(TAG, "onLayoutArchDidChanged new=$newModel old=$oldModel source=$reason")
    }
}
