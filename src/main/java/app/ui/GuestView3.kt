package app.ui

import android.animation.Animator
import com.bytedance.android.live.base.model.user.User

interface GuestView3 {


    /**
     * 绑定到宿主视图
     */
    fun bindHost(viewStub: LayoutBizViewElement)

    /**
     * Implementations need not react; BaseGuestView makes this a final no-op.
     */
    fun onSideShow(isLeftSide: GuidenceInfo)

    /**
     * The layout id is forwarded unchanged through GuestViewDelegate.
     */
    fun getLayoutId(): Int

    /**
     * 更新邀请引导
     * @param guide 引导信息
     * @param skipAnimation 是否跳过动画
     * @param animatorHandler 动画处理器
     * @param inviteHandler 邀请处理器
     */
    fun updateInviteGuide(
        guide: GuestInviteGuideExtra?,
        skipAnimation: Boolean,
        animatorHandler: (Animator) -> Unit,
        inviteHandler: () -> Unit
    )

    /**
     * 更新申请连麦引导
     * @param isApplyingPk 是否在申请连麦状态
     * @param avatarForApply 申请用户头像
     * @param animatorHandler 动画处理器
     * @param inviteHandler 邀请处理器
     */
    fun updateApplyGuide(
        isApplyingPk: Boolean,
        skipAnimation: Boolean,
        avatarForApply: User?,
        shouldHideGuide: Boolean,
        animatorHandler: (Animator) -> Unit,
        inviteHandler: () -> Unit
    )

    /**
     * 分离视图
     */
    fun onDetach()

}
