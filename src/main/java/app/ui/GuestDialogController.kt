/*
 * Controls the guest-side preview and apply dialogs of a multi-guest link. It builds dialog
 * command objects chosen by the sender's role and passes itself as the apply presenter those
 * commands call back into. Joining sends a join-channel signal for the room owner through the link
 * room service. Cancelling the preview asks the guest presenter to exit and clears the shared
 * invite flag.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.ApplyDialogUICtrlCmd
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.IMultiGuestDialogUiCtrlCmd
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.PreviewDialogUICtrlCmd
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizJoinChannelParams

/**
 * 嘉宾侧连麦预览、申请弹窗的控制
 */
class GuestDialogController(private val dataPackage: MultiGuestDataPackage?, private val presenter: MultiGuestV3GuestPresenter?) : BasePresenter2(), ApplyOptPresenter {


    override fun joinLiveChannel() {
        // Without a package or room the owner id falls back to 0L, so a join signal is still sent.
        val bizJoinChannelParams =
            BizJoinChannelParams(dataPackage?.room?.ownerUserId ?: 0L)
        // If linkRoom() returns null, no signal is sent.
        LiveInteractServices.getMultiGuestV3Service().linkRoom()?.handleLinkSignal(
            JoinChannelParam(bizJoinChannelParams)
        )
    }

    /**
     * 返回预览弹窗命令
     */
    override fun getPreviewDialogCmd(
        senderId: Long,
        isOpenCamera: Boolean,
        isOpenMic: Boolean,
    ): IMultiGuestDialogUiCtrlCmd? {
        val guestType = MultiGuestDataHolderProvider.getRole(senderId)
        // Mode-two roles and role 3 get identical visible preview commands, and any other role
        // gets null, so no dialog is shown. needCamera is the inverse of isOpenCamera: with the
        // camera already open, tips are shown instead of a camera request.
        return if (guestType.isModeTwo()) {
            PreviewDialogUICtrlCmd(
                isVisible = true,
                applyOptPresenter = this,
                needCamera = !isOpenCamera,
                isTipsVisible = isOpenCamera,
                isOpenMic = isOpenMic
            )
        } else if (guestType == 3) {
            PreviewDialogUICtrlCmd(
                isVisible = true,
                applyOptPresenter = this,
                needCamera = !isOpenCamera,
                isTipsVisible = isOpenCamera,
                isOpenMic = isOpenMic
            )
        } else {
            null
        }
    }

    override fun onPreviewCancel(inviteStyle: Int, inviteType: String) {
        presenter?.exitInteractInNormalWay("leave_source_user_click_cancel_in_preview", false, inviteStyle)
        // Cleared only after the exit request is made.
        LinkInviteState.state = false
    }

    override fun getApplyDialogCmd(senderId: Long): ApplyDialogUICtrlCmd? {
        val guestType = MultiGuestDataHolderProvider.getRole(senderId)
        // Both accepted roles get a hidden preview inside the apply command; only the role 3
        // branch also hands this presenter to that preview. Other roles get null.
        return if (guestType.isModeTwo()) {
            ApplyDialogUICtrlCmd(
                this,
                PreviewDialogUICtrlCmd(
                    isVisible = false
                )
            )
        } else if (guestType == 3) {
            ApplyDialogUICtrlCmd(
                this,
                PreviewDialogUICtrlCmd(
                    isVisible = false,
                    applyOptPresenter = this
                )
            )
        } else {
            null
        }
    }

    override fun attachView(viewContext: ViewContextProvider) {
        super.attachView(viewContext)
    }
}
