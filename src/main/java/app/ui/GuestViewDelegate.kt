/*
 * Implements GuestView3 by forwarding every call unchanged to one inner view, chosen by the
 * channel's role when the delegate is built.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.base.model.user.User
import com.bytedance.ies.sdk.datachannel.DataChannel

class GuestViewDelegate(channel: DataChannel, bindModel: GuestViewModel) : GuestView3 {

    /**
     * The choice is made once at construction: MultiGuestLayoutPage when isAnchor(channel) is
     * true, otherwise AudienceGuestView. A later role change in the channel does not swap it.
     */
    val delegate: GuestView3 = if (isAnchor(channel)) {
        MultiGuestLayoutPage(bindModel, channel)
    } else {
        AudienceGuestView(bindModel, channel)
    }

    override fun bindHost(viewStub: LayoutBizViewElement) {
        delegate.bindHost(viewStub)
    }

    override fun onSideShow(isLeftSide: GuidenceInfo) {
        delegate.onSideShow(isLeftSide)
    }

    override fun getLayoutId(): Int = delegate.getLayoutId()

    override fun updateInviteGuide(
        guide: GuestInviteGuideExtra?,
        skipAnimation: Boolean,
        animatorHandler: (Animator) -> Unit,
        inviteHandler: () -> Unit
    ) {
        delegate.updateInviteGuide(guide, skipAnimation, animatorHandler, inviteHandler)
    }

    /**
     * The parameter names differ from those in GuestView3, but the values are passed on in the
     * same order.
     */
    override fun updateApplyGuide(
        isApplyMic: Boolean,
        skipAnimation: Boolean,
        leftIcon: User?,
        hideAnimatorHighlight: Boolean,
        animatorHandler: (Animator) -> Unit,
        callback: () -> Unit
    ) {
        delegate.updateApplyGuide(
            isApplyMic,
            skipAnimation,
            leftIcon,
            hideAnimatorHighlight,
            animatorHandler,
            callback
        )
    }

    override fun onDetach() {
        delegate.onDetach()
    }
}
