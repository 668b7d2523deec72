/*
 * Handles media-change link messages aimed at the guest whose id this handler was built with.
 * onAnchorMuteGuest first matches the message's target user, then branches on the op code. Two
 * branches force the local camera or microphone state off: they flip flags in
 * MultiGuestDataHolder, post mute events on the DataChannel, show a toast and send analytics. One
 * branch hands off to the interact service. Two branches build and show a non-cancelable dialog,
 * after first checking the same holder flags. reportMuteGuest sends the shared device-switch
 * report, and the dialog click handler also receives this handler.
 */
package app.ui

import android.content.Context
import Y.DialogClickHandler
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSelectAvatarEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowOpenMicDialogShowingData
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFeatureSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_social_data.Avatar
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * Only the onAnchorMuteGuest callback of LinkMessageListenerBase is overridden. contextProvider is
 * a lambda so the Context is read when a dialog is about to be built, not when the handler is
 * created. guestManager and dataChannel may be null; every use goes through a safe call except the
 * data-channel read in the op 0 branch.
 */
class AnchorMuteGuestHandler(
    val guestId: Long,
    val roomMode: Int,
    val dataHolder: MultiGuestDataHolder,
    val guestUserManager: GuestUserManager?,
    val dataChannel: DataChannel?,
    val contextProvider: () -> Context?,
) : LinkMessageListenerBase() {

    @Volatile
    var dialogRef: WeakReference<LiveDialog>? = null

    /**
     * Sends the device-switch analytics for a guest row. isCheck becomes "check" or "normal", and
     * isVideo tells camera reports from microphone reports. The dialog branches call it with
     * action "show". It is public, so the dialog click handler can also reach it through the
     * handler reference it holds.
     */
    fun reportMuteGuest(
        user: LinkListUser?,
        isCheck: Boolean,
        action: String?,
        isVideo: Boolean
    ) {
        // A null user or user id falls back to 0L for the link-id lookup. A null guestUserManager
        // yields a null linkId, which is still reported.
        val linkId = guestUserManager?.getLinkIdByUserId(user?.user?.id ?: 0L)
        MultiGuestReporter.reportDeviceSwitchClick(
            ResponseChecker.resolveGuestType(user, dataHolder),
            ResponseChecker.resolveLinkType(user, dataHolder),
            linkId,
            action,
            if (isCheck) "check" else "normal",
            isVideo
        )
    }

    /**
     * Does nothing unless the message's toUserId equals this.guestId. Ops 3 and 2 apply a forced
     * mute. Op 4 delegates to the interact service. Ops 1 and 0 show a dialog. Any other op, once
     * the log line is written, has no effect.
     */
    override fun onAnchorMuteGuest(msg: LinkMessage?) {
        val mediaChangeContent = msg?.mediaChangeContent
        val operatorInfo = mediaChangeContent?.operatorInfo
        // True only when the message, its media-change content and its operator info are all
        // present and operatorType is 1. It only selects which toast or dialog text is shown. It
        // never blocks a branch.
        val isAnchorMute = msg != null && mediaChangeContent != null && operatorInfo != null &&
                operatorInfo.operatorType == 1
        // This local shadows the constructor property of the same name. The check below compares
        // it with this.guestId, and a null toUserId skips the whole handler.
        val guestId = mediaChangeContent?.toUserId
        val op = mediaChangeContent?.op
        if (guestId != null && guestId == this.guestId) {
            LiveLogger.info("anchorMuteGuest/guest", "onAnchorMuteGuest->guestId:$guestId , op:$op")
            if (op == 3) {
                // The anchor switches off this guest's camera
                if (!this.dataHolder.isVideoMemoryOn) {
                    LiveLogger.info(
                        "anchorMuteGuest/guest",
                        "onAnchorMuteGuest illegal->guestId:$guestId , op:$op , video:${this.dataHolder.isVideoMemoryOn}"
                    )
                    // The camera branch goes on only while isVideoMemoryOn is true. The flip below
                    // therefore always turns it from true to false.
                    return
                }
                // Looks up the row for the signed-in user, not the message's target, in the
                // primary list. The result is null if the manager, its list state or the row is
                // missing.
                val selfGuest = this.guestUserManager?.primaryListState?.let {
                    GuestListUtils.findGuestByUserId(
                        it,
                        UserService.getInstance().user().currentUserId
                    )
                }
                val linkId = this.guestUserManager?.getLinkIdByUserId(selfGuest?.user?.id ?: 0L)
                MultiGuestReporter.reportDeviceSwitchClick(
                    ResponseChecker.resolveGuestType(selfGuest, this.dataHolder),
                    ResponseChecker.resolveLinkType(selfGuest, this.dataHolder),
                    linkId,
                    "toast_show",
                    null,
                    true
                )
                // After the guard this always sets the flag to false. Every later read in this
                // branch sees false: the camera status update, linkRouteMode, the video-enable
                // notification, the mute-video payload and value1.
                this.dataHolder.setVideoMemoryState(!this.dataHolder.isVideoMemoryOn)
                CameraStatusHelper.updateCameraStatus(
                    this.dataChannel,
                    null,
                    this.dataHolder.isVideoMemoryOn,
                    CameraType.CAMERA
                )
                // Gives 1 when video is on and 2 when it is off. Because of the flip above, this
                // branch always writes 2.
                this.dataHolder.linkRouteMode =
                    if (this.dataHolder.isVideoMemoryOn) 1 else 2
                VideoEnableNotifier.notifyVideoEnable(this.dataChannel, this.dataHolder.isVideoMemoryOn)
                // The avatar selection event is posted only when the feature setting allows it and
                // the data channel holds an ability context. Without either, this step is skipped
                // and the mute-video event is still posted.
                if (MultiGuestAvatarFeatureSetting.hasUseAbility()) {
                    val channel = this.dataChannel
                    if (channel != null) {
                        val abilityContext =
                            channel.getData(MultiGuestAbilityContextChannel::class.java) as AbilityContext?
                        if (abilityContext != null) {
                            var avatar: Avatar? = null
                            val ability = AbilityFinder.findAbility(
                                abilityContext,
                                IAvatarBusinessAbility::class.java,
                                null
                            )
                            if (ability != null) {
                                avatar = ability.getSelectedAvatar()
                            }
                            // An avatar counts as selected only if its id is positive. A missing
                            // ability, a null avatar or avatarId 0 all give hasAvatar false, and
                            // the payload then carries that possibly null avatar.
                            val hasAvatar = avatar != null && avatar.avatarId > 0L
                            this.dataChannel?.postEvent(
                                MultiGuestSelectAvatarEvent::class.java,
                                SelectAvatarPayload(hasAvatar, avatar, 1, false)
                            )
                        }
                    }
                }
                this.dataChannel?.postEvent(
                    MultiLiveGuestMuteVideoEvent::class.java,
                    MuteVideoPayload(
                        this.dataHolder.isVideoMemoryOn,
                        "business_mute_guest_close_by_host"
                    )
                )
                // isAnchorMute only chooses between the two toast strings. The state changes above
                // have already happened either way.
                if (isAnchorMute) {
                    ToastUtils.showToast(R.string.ow5)
                } else {
                    ToastUtils.showToast(R.string.p5t)
                }
                // This is read after the flip, so it is false here. value2 reads videoEnabled, a
                // separate field that this branch does not change.
                val value1 = this.dataHolder.isVideoMemoryOn
                val value = this.dataHolder.anchorPanelTag
                val value2 = this.dataHolder.videoEnabled
                GuestCameraLog.reportAnchorAction(
                    true,
                    "anchor_manage",
                    value,
                    value1,
                    value2
                )
                // A missing self row or panel tag is sent as an empty string rather than null.
                val value4 = selfGuest?.linkMicId ?: ""
                val value5 = this.dataHolder.anchorPanelTag ?: ""
                GuestCameraLog.reportAnchorInvite(
                    this.roomMode,
                    "anchor_invite_guest",
                    value4,
                    value5,
                    value1
                )
                MultiGuestDurationLogHelper.onVideoEnableChange("anchorMuteGuestVideo")
            } else if (op == 4) {
                // Op 4 skips the guest-row lookup, the state checks and the toasts, and only
                // notifies IInteractService.
                ServiceLocator.get(IInteractService::class.java).onGuestMediaChangedByAnchor()
            } else if (op == 2) {
                // The anchor switches off this guest's microphone
                if (!this.dataHolder.linkDisconnected) {
                    LiveLogger.info(
                        "anchorMuteGuest/guest",
                        "onAnchorMuteGuest illegal->guestId:$guestId , op:$op , audio:${this.dataHolder.linkDisconnected}"
                    )
                    // The microphone branch goes on only while linkDisconnected is true. The
                    // toggle below therefore always sets it to false before the mute-audio event
                    // is posted.
                    return
                }
                val selfGuest = this.guestUserManager?.primaryListState?.let {
                    GuestListUtils.findGuestByUserId(
                        it,
                        UserService.getInstance().user().currentUserId
                    )
                }
                val linkId = this.guestUserManager?.getLinkIdByUserId(selfGuest?.user?.id ?: 0L)
                MultiGuestReporter.reportDeviceSwitchClick(
                    ResponseChecker.resolveGuestType(selfGuest, this.dataHolder),
                    ResponseChecker.resolveLinkType(selfGuest, this.dataHolder),
                    linkId,
                    "toast_show",
                    null,
                    false
                )
                // The mute-setting report is sent before the flag is toggled. The mute-audio event
                // is posted after it, so its payload carries the new value, false.
                val value1 = this.dataHolder.anchorPanelTag
                MultiGuestReporter.reportMuteSettingSwitchOn(
                    this.dataHolder.muteSettingMode,
                    value1,
                    "anchor_manage",
                    true
                )
                this.dataHolder.linkDisconnected = !this.dataHolder.linkDisconnected
                this.dataChannel?.postEvent(
                    MultiLiveGuestMuteAudioEvent::class.java,
                    MuteEvent(
                        this.dataHolder.linkDisconnected,
                        "business_mute_guest_close_by_host"
                    )
                )
                // When live show is enabled and changeScene is 1 or 2, the toast names the show
                // user instead of using the plain anchor or guest text. Other scenes, or live show
                // being disabled, fall back to the isAnchorMute choice.
                if (MultiGuestLiveShowConfigSetting.isOpenLiveShow()) {
                    val changeScene = msg?.mediaChangeContent?.changeScene
                    if (changeScene != null && (changeScene == 1 || changeScene == 2)) {
                        // Prefer the user who is showing, else the first ready user by order
                        var linkmicIdStr = LiveShowStateHolder.getCurrentShow()?.content?.showingAndReadyList
                            ?.firstOrNull { it.status == 2 }
                            ?.linkmicIdStr
                        // This is the fallback candidate: the lowest order among status 1 entries.
                        // For example, entries (status 1, order 5, "a") and (status 1, order 2,
                        // "b"), with no status 2 entry, resolve to "b".
                        val readyLinkmicIdStr = LiveShowStateHolder.getCurrentShow()?.content?.showingAndReadyList
                            ?.filter { it.status == 1 }
                            ?.minByOrNull { it.order }
                            ?.linkmicIdStr
                        if (linkmicIdStr == null) {
                            linkmicIdStr = readyLinkmicIdStr
                            if (readyLinkmicIdStr == null) {
                                // When no showing or ready entry exists, the audio-duration log is
                                // written here, because the early return skips the call at the end
                                // of the branch. No toast is shown in this case.
                                MultiGuestDurationLogHelper.onAudioEnableChange("anchorMuteGuestVideo")
                                return
                            }
                        }
                        // The show user is resolved through the manager in the global object
                        // registry, not through this.guestUserManager. If the lookup fails, no
                        // toast appears.
                        val userManager = GlobalObjectRegistry.INSTANCE
                            .getObject("MULTI_GUEST_V3_GUEST_USER_MANAGER") as GuestUserManager?
                        val linkUser =
                            userManager?.primaryListState?.findByLinkMicId(linkmicIdStr) as LinkListUser?
                        val showUser = linkUser?.user
                        if (showUser != null) {
                            ToastUtils.showTextToast(
                                ResUtil.formatString(R.string.p96, UserNameUtils.getDisplayName(showUser))
                            )
                        }
                    } else if (isAnchorMute) {
                        ToastUtils.showTextToast(ResUtil.getString(R.string.ow_))
                    } else {
                        ToastUtils.showTextToast(ResUtil.getString(R.string.p5u))
                    }
                } else if (isAnchorMute) {
                    ToastUtils.showTextToast(ResUtil.getString(R.string.ow_))
                } else {
                    ToastUtils.showTextToast(ResUtil.getString(R.string.p5u))
                }
                MultiGuestDurationLogHelper.onAudioEnableChange("anchorMuteGuestVideo")
            } else if (op == 1) {
                // Request dialog while the guest's camera is off
                val isPreviewPanelShowing = this.dataHolder.isLinkActive
                // A dialog is shown only when the link is not active and video is off. Otherwise
                // the request is just logged. If contextProvider returns null, nothing happens at
                // all.
                if (isPreviewPanelShowing || this.dataHolder.isVideoMemoryOn) {
                    LiveLogger.info(
                        "anchorMuteGuest/guest",
                        "onAnchorMuteGuest illegal->guestId:$guestId , op:$op,previewPanelShowing:$isPreviewPanelShowing ,isVideoEnable:${this.dataHolder.isVideoMemoryOn}"
                    )
                } else if (contextProvider() != null) {
                    // These are mutable holders rather than plain Booleans because the click
                    // handler is built before checked is set below. It and the dismiss listener
                    // must see later writes to the same objects.
                    val finishedRetrieveDevice = BooleanHolder()
                    val checked = BooleanHolder()
                    val selfGuest = this.guestUserManager?.primaryListState?.let {
                        GuestListUtils.findGuestByUserId(
                            it,
                            UserService.getInstance().user().currentUserId
                        )
                    }
                    val context = contextProvider()
                    val builder = AlertDialogBuilder(context).apply {
                        title =
                            ResUtil.getString(R.string.p5x)
                        if (isAnchorMute) {
                            setMessage(ResUtil.getString(R.string.ow7))
                        } else {
                            setMessage(ResUtil.getString(R.string.p5w))
                        }
                        // The click handler receives this handler, the self row, both holders and
                        // the constant 3. The op 0 dialog passes 4 instead.
                        setPositiveButton(
                            ResUtil.getString(R.string.p62),
                            DialogClickHandler(
                                this@AnchorMuteGuestHandler,
                                selfGuest,
                                checked,
                                finishedRetrieveDevice,
                                3
                            )
                        )
                        setNegativeButton(
                            ResUtil.getString(R.string.ng4),
                            MuteDialogCancelListener.INSTANCE
                        )
                        // The dialog cannot be dismissed by back or an outside tap, so only the
                        // two buttons close it.
                        cancelable = false
                    }
                    val dialog = builder.create()
                    // The checkbox footer is added only while linkDisconnected is false. checked
                    // is then preset to true, and that value is what reportMuteGuest sends as
                    // "check".
                    if (!this.dataHolder.linkDisconnected) {
                        checked.element = true
                        val dismissListener = VideoMuteDismissListener(finishedRetrieveDevice)
                        dialog.setCustomFooter(dismissListener)
                    }
                    // This registers the dialog under type 13. The op 0 branch uses type 12, and
                    // only type 12 is looked up for the already-showing check.
                    MultiGuestDialogRegistry.register(dialog, 13, true, true)
                    DialogUtils.showDialog(dialog)
                    // The report is sent after showDialog, with isVideo true. checked.element
                    // reflects whether the footer was added.
                    this.reportMuteGuest(
                        selfGuest,
                        checked.element,
                        "show",
                        true
                    )
                }
            } else if (op == 0) {
                // Request dialog while the guest's microphone is off
                val isPreviewPanelShowing = this.dataHolder.isLinkActive
                // As in op 1, a dialog is shown only when the link is not active and
                // linkDisconnected is false. Otherwise the request is only logged.
                if (isPreviewPanelShowing || this.dataHolder.linkDisconnected) {
                    LiveLogger.info(
                        "anchorMuteGuest/guest",
                        "onAnchorMuteGuest illegal->guestId:$guestId , op:$op ,previewPanelShowing:$isPreviewPanelShowing ,isAudioEnable:${this.dataHolder.linkDisconnected}"
                    )
                } else {
                    val changeScene = msg?.mediaChangeContent?.changeScene
                    if (contextProvider() != null) {
                        val manager = MultiGuestDialogHolder.getManager()
                        val currentShowingDialog = if (manager != null) {
                            // This looks for the first registered dialog of type 12, the same type
                            // this branch registers below. If it is still showing, a repeated op 0
                            // message returns without stacking a second dialog.
                            val entry = (manager.dialogList as ArrayList<*>).firstOrNull {
                                ((it as Pair<*, *>).second as DialogInfo).type == 12
                            } as Pair<*, *>?
                            (entry?.first as Reference<*>?)?.get()
                        } else {
                            null
                        }
                        if (currentShowingDialog is LiveDialog && currentShowingDialog.isShowing) {
                            // 正在展示弹框，直接返回
                            return
                        }
                        // A true flag is reset to false before returning, so it blocks only one op
                        // 0 dialog. The next message will show one again.
                        if (dataChannel!!.getData(LiveShowOpenMicDialogShowingData::class.java) == true) {
                            dataChannel.putData(LiveShowOpenMicDialogShowingData::class.java, false)
                            // 贯通多场景逻辑里，弹框已经弹出，直接返回
                            return
                        }

                        val finishedRetrieveDevice = BooleanHolder()
                        val checked = BooleanHolder()
                        val selfGuest = this.guestUserManager?.primaryListState?.let {
                            GuestListUtils.findGuestByUserId(
                                it,
                                UserService.getInstance().user().currentUserId
                            )
                        }
                        // With live show enabled and changeScene 3, fixed live-show text is used
                        // and isAnchorMute is ignored. Every other case picks the message text by
                        // isAnchorMute.
                        val builder = if (MultiGuestLiveShowConfigSetting.isOpenLiveShow() && changeScene != null && changeScene == 3) {
                            val context = contextProvider()
                            AlertDialogBuilder(context).apply {
                                title =
                                    ResUtil.getString(R.string.p60)
                                setMessage(ResUtil.getString(R.string.p8c))
                            }

                        } else {
                            val context = contextProvider()
                            AlertDialogBuilder(context).apply {
                                title =
                                    ResUtil.getString(R.string.p60)
                                if (isAnchorMute) {
                                    setMessage(ResUtil.getString(R.string.owb))
                                } else {
                                    setMessage(ResUtil.getString(R.string.p5z))
                                }
                            }
                        }
                        builder.setPositiveButton(
                            ResUtil.getString(R.string.p62),
                            DialogClickHandler(
                                this@AnchorMuteGuestHandler,
                                selfGuest,
                                checked,
                                finishedRetrieveDevice,
                                4
                            )
                        )
                        builder.setNegativeButton(
                            ResUtil.getString(R.string.ng4),
                            MuteDialogCancelListenerLive.INSTANCE
                        )
                        builder.cancelable = false

                        val dialog = builder.create()
                        // The checkbox footer appears only when video is off, lastRouteTimestamp
                        // equals exactly 3L and roomMode is not 7. For example, roomMode 7 never
                        // gets the footer, even when the other two conditions hold.
                        if (!this.dataHolder.isVideoMemoryOn &&
                            this.dataHolder.lastRouteTimestamp == 3L &&
                            roomMode != 7
                        ) {
                            checked.element = true
                            val dismissListener = VideoMuteDismissListenerLive(finishedRetrieveDevice)
                            dialog.setCustomFooter(dismissListener)
                        }
                        // Type 12 is what the already-showing check above searches for. The dialog
                        // is registered and stored in dialogRef before it is shown.
                        MultiGuestDialogRegistry.register(dialog, 12, true, true)
                        this.dialogRef = WeakReference(dialog)
                        DialogUtils.showDialog(dialog)
                        // The report is sent with isVideo false, which separates microphone dialog
                        // reports from the camera dialog's.
                        this.reportMuteGuest(
                            selfGuest,
                            checked.element,
                            "show",
                            false
                        )
                    }
                }
            }
        }
    }

}
