/*
 * Forwards layout calls to a private ServerLayoutAction, gated by role: style and panel changes
 * pass only in guest mode, while callback, swap and enlarge calls pass only for the anchor. A call
 * that fails its check returns without invoking onSuccess, onError or the listener, so the caller
 * gets no signal at all.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity

class LayoutSwitchLegacyRouter : BaseLayoutPresenter() {

    /**
     * Owned by this router, so every forwarded call goes to this one instance and its request
     * queue.
     */
    private val serverLayout: ServerLayoutAction = ServerLayoutAction()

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

    override fun swapPosition(
        fromIdentity: PosIdentity,
        toIdentity: PosIdentity,
        onSuccess: AwS540S0100000_13,
        onError: AwS575S0100000_13
    ) {
        if (AnchorRoleHelper.isAnchor()) {
            this.serverLayout.swapPosition(fromIdentity, toIdentity, onSuccess, onError)
        }
    }

    override fun enlargeUser(
        identityTag: String,
        isFromAdmin: Boolean,
        isToZoomLiveRequest: Boolean,
        listener: ShowdownRequestListener?,
        traceInfo: ShowdownCallback?
    ) {
        // Non-anchors, guests included, get no enlarge handling here at all.
        if (AnchorRoleHelper.isAnchor()) {
            this.serverLayout.enlargeUser(identityTag, isFromAdmin, isToZoomLiveRequest, listener, traceInfo)
        }
    }
}
