/*
 * Sends every layout call to one of three lazily created presenters, chosen by the current link
 * role from LinkUserHelper. The role is looked up again on every call through currentPresenter. It
 * is kept in currentRole, and the previous role's presenter is released when the role changes. For
 * example, a switch from guest to audience tears down the guest layout before the audience
 * presenter acts. release runs the base release and then releases all three presenters.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity

class MultiGuestLinkLayoutController : BaseLayoutPresenter() {
    var currentRole: LinkRole? = null
    /**
     * lazy delays building each presenter until a role first needs it.
     */
    val anchorPresenter = lazy { AnchorLayoutPresenter() }
    val guestPresenter = lazy { GuestLayoutPresenter() }
    val audiencePresenter = lazy { AudienceLayoutPresenter() }

    override fun setIdentity(
        identity: PosIdentity,
        isFullScreen: Boolean,
        animate: Boolean,
        callback: ZoomCallback3?
    ) {
        currentPresenter().setIdentity(identity, isFullScreen, animate, callback)
    }

    override fun setSize(size: IdPair) {
        currentPresenter().setSize(size)
    }

    /**
     * roomId is forwarded as the interface's userId, and alreadySend as allFinished.
     */
    override fun setRoom(
        roomId: String,
        animate: Boolean,
        alreadySend: Boolean,
        callback: ZoomCallback3?,
        trafficData: PlayTrafficData?
    ) {
        currentPresenter().setRoom(roomId, animate, alreadySend, callback, trafficData)
    }

    /**
     * Reading value here creates any presenter not yet built, so all three exist once release has
     * run.
     */
    override fun release() {
        super.release()
        anchorPresenter.value.release()
        guestPresenter.value.release()
        audiencePresenter.value.release()
    }

    override fun setPanelLayout(
        panelLayoutStyle: Int,
        micCount: Int,
        onLayoutChange: (LayoutState) -> Unit,
        onError: (LinkCoreError) -> Unit
    ) {
        Logger.info("LayoutAction", "panelLayoutStyle = $panelLayoutStyle, micCount = $micCount")
        currentPresenter().setPanelLayout(panelLayoutStyle, micCount, onLayoutChange, onError)
    }

    override fun setCallback(callback: ZoomCallback3?) {
        currentPresenter().setCallback(callback)
    }

    override fun setLayoutStyle(
        layoutStyle: Int,
        micCount: Int,
        onLayoutChange: () -> Unit,
        onError: (LinkCoreError) -> Unit
    ) {
        Logger.info("LayoutAction", "layoutStyle = $layoutStyle, micCount = $micCount")
        currentPresenter().setLayoutStyle(layoutStyle, micCount, onLayoutChange, onError)
    }

    override fun swapPosition(
        fromId: PosIdentity,
        toId: PosIdentity,
        handler: AwS540S0100000_13?,
        callback: AwS575S0100000_13?
    ) {
        currentPresenter().swapPosition(fromId, toId, handler, callback)
    }

    fun currentPresenter(): LinkLayoutPresenter {
        val role = LinkUserHelper.getCurrentRole()
        val lastRole = currentRole
        // On the first call lastRole is null, so nothing is released. Later changes release only
        // the old role's presenter.
        if (currentRole != role) {
            currentRole = role
            // 角色变化时释放上一个角色的布局
            if (lastRole != null && lastRole != currentRole) {
                Logger.info("LayoutAction", "Role changed from $lastRole to $currentRole")
                when (lastRole) {
                    LinkRole.ANCHOR -> anchorPresenter.value.release()
                    LinkRole.GUEST -> guestPresenter.value.release()
                    LinkRole.AUDIENCE -> audiencePresenter.value.release()
                }
            }
        }
        // role equals currentRole at this point. The when must cover every LinkRole, so adding a
        // role needs a branch here and in the release above.
        return when (role) {
            LinkRole.ANCHOR -> anchorPresenter.value
            LinkRole.GUEST -> guestPresenter.value
            LinkRole.AUDIENCE -> audiencePresenter.value
        }
    }
}
