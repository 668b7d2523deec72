/*
 * Routes layout calls by role to a private ServerLayoutAction: style and panel changes are allowed
 * in guest mode, and callback, swap and enlarge calls are allowed for the anchor. Enlarge is the
 * only call with a second path, where a non-anchor may send a scene 8 zoom request for their own
 * position straight to the layout server. Calls that fail their role check return silently.
 */
package app.ui

import Y.LiveActionConsumer2

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.api.ILayoutServerApi
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.userservice.UserService

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity

class LayoutSwitchRouter : BaseLayoutPresenter() {

    private val serverLayout = ServerLayoutAction()

    override fun setLayoutStyle(layoutType: Int, screenStyle: Int, onSuccess: () -> Unit, onError: (LinkCoreError) -> Unit) {
        if (AnchorRoleHelper.isGuestMode()) {
            this.serverLayout.setLayoutStyle(layoutType, screenStyle, onSuccess, onError)
        }
    }

    override fun setPanelLayout(layoutType: Int, screenStyle: Int, onSuccess: (LayoutState) -> Unit, onError: (LinkCoreError) -> Unit) {
        if (AnchorRoleHelper.isGuestMode()) {
            this.serverLayout.setPanelLayout(layoutType, screenStyle, onSuccess, onError)
        }
    }

    override fun setCallback(callback: ShowdownRequestListener) {
        if (AnchorRoleHelper.isAnchor()) {
            this.serverLayout.setCallback(callback)
        }
    }

    override fun swapPosition(fromPos: PosIdentity, toPos: PosIdentity, onSuccess: AwS540S0100000_13, onError: AwS575S0100000_13) {
        if (AnchorRoleHelper.isAnchor()) {
            this.serverLayout.swapPosition(fromPos, toPos, onSuccess, onError)
        }
    }


    override fun enlargeUser(
        linkMicId: String,
        isFromAdmin: Boolean,
        isToZoomLiveRequest: Boolean,
        listener: ShowdownRequestListener?,
        traceInfo: ShowdownCallback?
    ) {
        // Anchors go through ServerLayoutAction's full enlarge flow and never reach the guest path
        // below.
        if (AnchorRoleHelper.isAnchor()) {
            this.serverLayout.enlargeUser(linkMicId, isFromAdmin, isToZoomLiveRequest, listener, traceInfo)
            return
        }

        val positions = LinkMicManager.provider().getController().getPositions()
        // The position is looked up before the ownership check. An unknown linkMicId and another
        // user's id both end the call with no request and no callback.
        val identity = positions.firstOrNull { it.matches(linkMicId) } ?: return

        // Guests may only enlarge their own position
        val currentUserId = UserService.getInstance().user().getCurrentUserId()
        val currentLinkMicId = AudienceChecker.formatUserId(currentUserId)
        if (linkMicId != currentLinkMicId) return

        val params = EnlargeScreenManageParams()
        ZoomLinkIdParser.fillParams(params)

        // This guest path always sends a fixed -1 as the operating user id.
        params.operateUserId = -1L
        params.scene = 8
        params.operatedPosition = identity
        // For example, isToZoomLiveRequest true sends 0 and false sends 1.
        params.isRejectEnlargeScreen = if (isToZoomLiveRequest) 0 else 1
        params.linkmicId = linkMicId

        // Success and error each go to a LiveActionConsumer2 that holds the listener and
        // linkMicId, and the returned subscription is added to stateHolder.
        ServiceLocator12.instance().get(ILayoutServerApi::class.java).zoom(params)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                LiveActionConsumer2(listener, linkMicId, 5),
                LiveActionConsumer2(listener, linkMicId, 6)
            ).let { stateHolder.add(it) }
    }
}
