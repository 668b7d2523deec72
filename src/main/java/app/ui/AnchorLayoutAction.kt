/*
 * Sends multi-guest layout requests for the anchor side: style and panel changes go through
 * switchLayout2, position swaps go through switchSpot2, and enlarge requests go through zoomSpot,
 * enlargeScreen or the layout server's zoom call. Enlarge and identity requests first ask the
 * controller whether the target is already zoomed, and a zoomed target is handed to requestQueue
 * instead of being sent. When more than one position exists, nothing is sent here. The positions
 * and a continuation object go to the listener's onPositionsChosen instead.
 */
package app.ui

import Y.CallbackDispatcher6
import Y.LiveCallbackConsumer2

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.api.ILayoutServerApi
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS237S0300000_26
import kotlin.jvm.internal.AwS272S0300000_26
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS60S1300000_26
import kotlin.jvm.internal.AwS80S1300000_26

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity
import alrelin.linkmic.common.PositionConfig

import webcast.api.linkmic_multi_guest.LayoutUpdateParams
import webcast.api.linkmic_multi_guest.SwitchSpotParams

class AnchorLayoutAction : BaseLayoutPresenter() {

    /**
     * Collects the requests that enlargeUser builds for an already zoomed target, and the ones
     * setIdentity builds when isZoomScreen is false.
     */
    private val requestQueue: RequestQueue = RequestQueue()

    override fun setLayoutStyle(styleType: Int, maxPositions: Int, onSuccess: () -> Unit, onError: (LinkCoreError) -> Unit) {
        val params: LayoutUpdateParams = LayoutUpdateParams()
        BaseLayoutPresenter.fillRoomParams(params)
        params.posConfig = PositionConfig().apply { this.maxPosition = maxPositions }
        params.layoutStyle = styleType
        // The no-argument onSuccess fills the first success slot and null fills the LayoutState
        // slot; setPanelLayout fills them the other way round.
        this.switchLayout2(params, onSuccess, null, onError)
    }

    override fun setPanelLayout(panelType: Int, maxPositions: Int, onSuccess: (LayoutState) -> Unit, onError: (LinkCoreError) -> Unit) {
        val params: LayoutUpdateParams = LayoutUpdateParams()
        BaseLayoutPresenter.fillRoomParams(params)
        params.posConfig = PositionConfig().apply { this.maxPosition = maxPositions }
        params.panelLayoutType = panelType
        this.switchLayout2(params, null, onSuccess, onError)
    }

    override fun swapPosition(fromIdentity: PosIdentity, toIdentity: PosIdentity, onSuccess: AwS540S0100000_13, onError: AwS575S0100000_13) {
        // Falls back to room id 0 when there is no current room, so the swap request is still
        // built and sent.
        val roomId = LiveUtilsKt.getCurrentRoom()?.id ?: 0L
        val params: SwitchSpotParams = SwitchSpotParams().apply {
            this.roomId = roomId
            this.channelId = MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service())
            this.fromPos = fromIdentity
            this.toPos = toIdentity
        }
        this.switchSpot2(params, onSuccess, onError)
    }

    override fun setCallback(listener: ShowdownRequestListener) {
        val params: EnlargeScreenManageParams = EnlargeScreenManageParams()
        ZoomLinkIdParser.fillParams(params)
        params.scene = 9
        // This is a scene 9 zoom request. The result reaches the listener through the two
        // consumers, and the subscription is tied to stateHolder.
        ServiceLocator12.instance().get(ILayoutServerApi::class.java)
            .zoom(params)
            .compose(IoMainSchedulerTransformer())
            .subscribeInto(
                stateHolder,
                LiveCallbackConsumer2(listener, 165),
                CallbackDispatcher6(this, listener, 36)
            )
    }

    override fun enlargeUser(linkMicId: String, isFromAdmin: Boolean, isToZoomLiveRequest: Boolean, listener: ShowdownRequestListener?, traceInfo: ShowdownCallback?) {
        // Returns without calling the listener when there is no controller or linkMicId has no
        // position.
        val positionController = LinkMicManager.provider()?.getController() ?: return
        val sourcePosition = positionController.findPosition(linkMicId) ?: return

        val params: EnlargeScreenManageParams = EnlargeScreenManageParams().apply {
            ZoomLinkIdParser.fillParams(this)
            this.operatedPosition = sourcePosition
            this.linkmicId = linkMicId
            this.guestUserId = AudienceChecker.getUserIdByInteractId(linkMicId)
            this.mgTraceInfo = traceInfo?.let { TraceInfoMapper.toTraceInfo(it) }
        }

        val callback = BaseLayoutPresenter.buildEnlargeState(listener, params)

        // Worked cases when the target is not zoomed: positions [A, B] go to the listener to
        // choose from. [A] with isToZoomLiveRequest true sends scene 7 with replacedPos [A]. [A]
        // without the flag, or an empty list, sends scene 7 with no replacedPos.
        if (LiveUtilsKt.isFalse(LinkMicManager.provider().getController().isZoomed(linkMicId))) {
            val positions = LinkMicManager.provider().getController().getPositions() ?: emptyList()
            if (positions.size > 1) {
                // With a null listener this branch sends nothing and simply returns.
                listener?.onPositionsChosen(positions, AwS60S1300000_26(params, this, linkMicId, callback, 2))
                return
            }
            if (positions.size == 1 && isToZoomLiveRequest) {
                val target = ListProtector.get(positions, 0) as PosIdentity
                params.replacedPos = ListUtils16.asPosList(target)
            }
            params.scene = 7
            zoomSpot(linkMicId, params, callback)
        } else {
            // For an already zoomed target, the request is queued rather than sent at once.
            requestQueue.enqueue(
                AwS80S1300000_26(params, this, linkMicId, callback, 3)
            )
        }
    }

    override fun setIdentity(operatedPosition: PosIdentity, isZoomScreen: Boolean, isToZoomRequest: Boolean, listener: ShowdownRequestListener) {
        val params: EnlargeScreenManageParams = EnlargeScreenManageParams().apply {
            ZoomLinkIdParser.fillParams(this)
            this.operatedPosition = operatedPosition
        }

        if (isZoomScreen) {
            // An already zoomed spot only logs a warning, and the listener receives no callback.
            if (LinkMicManager.provider().getController().isZoomed(operatedPosition.value)) {
                Logger26.warn("AnchorLayoutAction", "current spot is already zoomed")
            } else {
                val positions = LinkMicManager.provider().getController().getPositions() ?: emptyList()
                if (positions.size > 1) {
                    listener.onPositionsChosen(positions, AwS237S0300000_26(params, this, listener, 61))
                } else {
                    if (positions.size == 1 && isToZoomRequest) {
                        val target = ListProtector.get(positions, 0) as PosIdentity
                        params.replacedPos = ListUtils16.asPosList(target)
                    }
                    params.scene = 7
                    enlargeScreen(listener, params)
                }
            }
        } else {
            // When isZoomScreen is false, all zoom-state and position checks are skipped and the
            // request is queued.
            requestQueue.enqueue(
                AwS272S0300000_26(params, this, listener, 40)
            )
        }
    }

    override fun setLayoutSize(mgLayoutSize: LayoutSize) {
        val delegate = LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.getLinkRoomState()

        // Only a CoHostLayoutDelegate link room state takes the new size; any other state, or no
        // session, leaves the size unchanged.
        if (delegate is CoHostLayoutDelegate) {
            delegate?.setLayoutSize(mgLayoutSize)
        }
    }
}
