/*
 * Gives every GuestView3 method except getLayoutId an empty body, so subclasses such as
 * AudienceGuestView override only the guides they render and must still supply a layout.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.base.model.user.User
import com.bytedance.ies.sdk.datachannel.DataChannel

abstract class BaseGuestView(
    bindModel: GuestViewModel,
    channel: DataChannel
) : BaseBizViewModel(bindModel, channel), GuestView3 {
    override fun bindHost(viewStub: LayoutBizViewElement) {
    }

    /**
     * Final and empty, so no subclass can react to side shows or to detaching.
     */
    final override fun onSideShow(isLeftSide: GuidenceInfo) {
    }

    override fun updateInviteGuide(
        guide: GuestInviteGuideExtra?,
        skipAnimation: Boolean,
        animatorHandler: (Animator) -> Unit,
        inviteHandler: () -> Unit
    ) {
    }

    override fun updateApplyGuide(
        isApplyingPk: Boolean,
        skipAnimation: Boolean,
        avatarForApply: User?,
        shouldHideGuide: Boolean,
        animatorHandler: (Animator) -> Unit,
        inviteHandler: () -> Unit
    ) {
    }

    final override fun onDetach() {
    }
}
