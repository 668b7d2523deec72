/*
 * Routes the success or failure of an asynchronous link request to one of twelve handlers chosen
 * by switchIndex, casting callbackTarget to the type that handler needs. Cases 1, 7 and 8 finish a
 * guest's cancel-apply flow on a presenter by clearing its canceling flag and marking
 * pendingMicOn. Cases 1 and 7 also report the cancellation through GuestInviteTracker and post a
 * success or failure event on the presenter's data channel. Cases 2 to 6 turn link core results
 * and errors into result or MultiHostError objects for a ResultCallback29. The remaining cases
 * clear a pre-approval, refresh a layout, log, or clean up after leaving a group.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.LinkInRoomAudienceCancelApplyFailEvent;
import com.bytedance.android.live.liveinteract.api.LinkInRoomAudienceCancelApplySucceedEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestResumeApplyStateFromHangup;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestPreApprovedChannel;
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyJoinGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteJoinGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RechargeResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostResumeLeaveGroupCleanup;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

public class MultiGuestCallback implements ResultCallback31 {

    public Object callbackTarget; // 各回调实现所操作的目标对象
    /**
     * Picks the handler in both onSuccess and onFail, so a given index must be built with the same
     * target type for both paths.
     */
    public final int switchIndex;

    public MultiGuestCallback(Object callbackTarget, int switchIndex) {
        this.switchIndex = switchIndex;
        this.callbackTarget = callbackTarget;
    }

    //根据构造方法传入的switchIndex选择执行对应的回调实现
    @Override
    public void onSuccess(Object rawResult) {
        switch (switchIndex) {
            case 0:
                Logger26.info("MultiGuestInvitePreApproveHelper", "cancelPreApprove success");
                // Cancelling a pre-approval clears that state on the DataChannel held as
                // callbackTarget; the failure path only logs the error code.
                LinkInviteHelper.clearPreApprove((DataChannel)callbackTarget);
                break;
            case 1:
                AnchorLogger.logEvent("LinkIn_leave_Success", "position:cancel");
                // The pre-approved value is reset to (false, 0) only while still in a link and
                // only when the presenter has a data channel.
                if (LinkStateChecker.isInLink()) {
                    DataChannel dataChannel = ((MultiGuestV3GuestPresenter)callbackTarget).dataChannel;
                    if (dataChannel != null) {

                        dataChannel.putValue(MultiGuestPreApprovedChannel.class, new Pair(false, 0));
                    }
                }

                DataChannel dataChannel = ((MultiGuestV3GuestPresenter)callbackTarget).dataChannel;
                if (dataChannel != null) {
                    ((DataChannel)dataChannel).putValue(GuestResumeApplyStateFromHangup.class, false);
                }

                (((MultiGuestV3GuestPresenter)callbackTarget)).isCanceling = false;
                ((MultiGuestV3GuestPresenter)callbackTarget).getMultiGuestDataHolder().lastRouteResult = -1;
                (((MultiGuestV3GuestPresenter)callbackTarget).linkPlayerState).setValue(0);
                // By this point the canceling flag is off, lastRouteResult is -1 and the link
                // player state is 0. The anchor permission settings are then reapplied to the
                // channel.
                MultiGuestPermissionSettingUtil.applyAnchorPermission(((MultiGuestV3GuestPresenter)callbackTarget).dataChannel);
                // The session id falls back to "" when there is no current session or it has no
                // id. The mic id also falls back to "" when the session, its RTC info or the id is
                // missing, or when any throwable occurs while reading it.
                LinkSession partner = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession();
                String sessionId = partner != null ? partner.getLinkSessionId() : null;
                if (sessionId == null) {
                    sessionId = "";
                }
                String linkMicId = "";
                try {
                    LinkSession partner2 = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession();
                    if (partner2 != null) {
                        RtcUserInfo rtc = partner2.getRtcUserInfo();

                        if (rtc != null) {
                            String micId = rtc.getLinkMicId();
                            if (micId != null) {
                                linkMicId = micId;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    linkMicId = "";
                }
                User roomOwner = ((MultiGuestV3GuestPresenter)callbackTarget).room.getOwner();
                // The follow status stays 0 when the room has no owner or the owner has no follow
                // info.
                long followStatus = 0L;
                if (roomOwner != null) {
                    FollowInfo followInfo = roomOwner.getFollowInfo();
                    if (followInfo != null) {
                        followStatus = followInfo.getFollowStatus();
                    }
                }
                LinkServiceProvider.getInstance();
                // The failure path of case 1 makes this same report call with the same constant
                // arguments, so both outcomes are tracked alike.
                GuestInviteTracker.report(sessionId, linkMicId, 4, null, followStatus, MultiGuestManager.getCurrentLayoutType(), MultiGuestV3FollowMapProvider.get());
                DataChannel dataChannel2 = ((MultiGuestV3GuestPresenter)callbackTarget).dataChannel;
                if (dataChannel2 != null) {
                    ((DataChannel)dataChannel2).postEmptyEvent(LinkInRoomAudienceCancelApplySucceedEvent.class);
                }

                // Cases 1, 7 and 8 each set pendingMicOn on the holder returned by getInstance
                // after a successful cancel.
                LinkInRoomDataHolder.getInstance().pendingMicOn = true;
                DialogView3 dialogInternal = ((MultiGuestV3GuestPresenter)callbackTarget).dialogView;
                // The dialog notification, panel hiding and cohost reset all depend on a dialog
                // view existing; the cohost reset also needs notifier state 3.
                if (dialogInternal != null) {
                    dialogInternal.onCancelSuccess();
                    PresenterView contentView = ((MultiGuestV3GuestPresenter)callbackTarget).mView;
                    if (contentView != null) {
                        contentView.hidePanel();
                    }
                    if (MultiGuestStateNotifier.currentState == 3) {
                        CoHostUtilKt.resetCohost(((MultiGuestV3GuestPresenter)callbackTarget).dataChannel);
                    }
                }
                break;
            case 2:
                // Cases 2 to 6 wrap a link core result for a ResultCallback29 target and replace a
                // null log id with "". Cases 2, 3, 4 and 6 skip a null target.
                CancelApplyJoinGroupResult result10 = (CancelApplyJoinGroupResult)rawResult;
                ResultCallback29 callback10 = (ResultCallback29)callbackTarget;
                if (callback10 != null) {
                    String logId10 = result10.getLogId();
                    // Case 2 and case 4 both build a JoinCancelResult and differ only in the first
                    // argument, 1 here versus 0 there. Cases 3 and 6 pair up the same way with
                    // JoinReplyResult.
                    callback10.onResult(new JoinCancelResult(1, logId10 == null ? "" : logId10, 4));
                }
                break;
            case 3:
                PermitApplyGroupResult result9 = (PermitApplyGroupResult)rawResult;
                ResultCallback29 callback9 = (ResultCallback29)callbackTarget;
                if (callback9 != null) {
                    String logId9 = result9.getLogId();
                    callback9.onResult(new JoinReplyResult(1, logId9 == null ? "" : logId9, 4));
                }
                break;
            case 4:
                CancelInviteJoinGroupResult result8 = (CancelInviteJoinGroupResult)rawResult;
                ResultCallback29 callback8 = (ResultCallback29)callbackTarget;
                if (callback8 != null) {
                    String logId8 = result8.getLogId();
                    callback8.onResult(new JoinCancelResult(0, logId8 == null ? "" : logId8, 4));
                }
                break;
            case 5:
                RechargeResult result7 = (RechargeResult)rawResult;
                ResultCallback29 callback7 = (ResultCallback29)callbackTarget;
                String logId7 = result7.getLogId();
                // Besides the log id, the refresh result carries the recharge result's channel id
                // and cross-architecture flag.
                callback7.onResult(new MHRefreshUserResult(logId7 == null ? "" : logId7, result7.getChannelId(), result7.isCrossArch(), 8));
                break;
            case 6:
                ReplyInviteGroupResult result6 = (ReplyInviteGroupResult)rawResult;
                ResultCallback29 callback6 = (ResultCallback29)callbackTarget;
                if (callback6 != null) {
                    String logId6 = result6.getLogId();
                    callback6.onResult(new JoinReplyResult(0, logId6 == null ? "" : logId6, 4));
                }
                break;
            case 7:
                // Voice chat counterpart of case 1. It logs the same event, resets the same kinds
                // of state, reports and posts the success event. Its ids come from
                // MultiGuestUtils, it leaves the pre-approved value alone, and it ends by
                // dismissing the user info dialog.
                AnchorLogger.logEvent("LinkIn_leave_Success", "position:cancel");
                (((VoiceChatWatchPresenter)callbackTarget)).cancelRequested = false;
                MultiGuestDataHolder dataHolder = (((VoiceChatWatchPresenter)callbackTarget)).getMultiGuestDataHolder();
                // Unlike case 1, a null data holder is tolerated here and the route result is
                // simply not reset.
                if (dataHolder != null) {
                    dataHolder.lastRouteResult = -1;
                }


                (((VoiceChatWatchPresenter)callbackTarget)).interactStateHolder.setValue(0);
                if ((((VoiceChatWatchPresenter)callbackTarget)).dataChannel != null) {
                    (((VoiceChatWatchPresenter)callbackTarget)).dataChannel.putValue(GuestResumeApplyStateFromHangup.class, false);
                }

                String sessionId1 = MultiGuestUtils.getSessionId(LiveInteractServices.getMultiGuestV3Service());
                String linkMicId1 = MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service());
                User owner = (((VoiceChatWatchPresenter)callbackTarget)).room.getOwner();
                // The follow status is boxed and stays null when the owner or the follow info is
                // missing; the report below then sends 0 for it.
                Long ownerFollowStatus = null;
                if (owner != null) {
                    FollowInfo info = owner.getFollowInfo();
                    if (info != null) {
                        ownerFollowStatus = Long.valueOf(info.getFollowStatus());
                    }
                }
                LinkServiceProvider.getInstance();
                GuestInviteTracker.report(sessionId1, linkMicId1, 4, null, (ownerFollowStatus != null ? ownerFollowStatus.longValue() : 0L), MultiGuestManager.getCurrentLayoutType(), GuestFollowMapProvider.get());
                MultiGuestPermissionSettingUtil.applyAnchorPermission((((VoiceChatWatchPresenter)callbackTarget)).dataChannel);
                if ((((VoiceChatWatchPresenter)callbackTarget)).dataChannel != null) {
                    (((VoiceChatWatchPresenter)callbackTarget)).dataChannel.postEmptyEvent(LinkInRoomAudienceCancelApplySucceedEvent.class);
                }

                LinkInRoomDataHolder.getInstance().pendingMicOn = true;
                VoiceChatUserInfoFragment userInfoFragment = (((VoiceChatWatchPresenter)callbackTarget)).userInfoFragment;
                // The info dialog is dismissed only when both the fragment and its dialog exist.
                if (userInfoFragment != null && userInfoFragment.infoDialog != null) {
                    userInfoFragment.infoDialog.dismiss();
                }
                break;
            case 8:
                // Game-link variant: it resets the canceling flag, the route result (-1) and the
                // state holder (0) and tells the dialog the cancel succeeded. It neither reports
                // to the tracker nor posts channel events.
                GameLogger.log("GameLinkGuestPresenter", "cancel apply request succeed", false);
                (((AnchorDialogHost)callbackTarget)).isCanceling = false;
                (((AnchorDialogHost)callbackTarget)).getMultiGuestDataHolder().lastRouteResult = -1;
                (((AnchorDialogHost)callbackTarget)).stateHolder.setValue(0);
                DataChannel cross = (((AnchorDialogHost)callbackTarget)).dataChannel;
                // Game state on the data channel is reset only when the current game state is not
                // active.
                if (!GameStateHelper.isGameActive(GameStateHelper.currentState())) {
                    GameStateHelper.reset(cross);
                }
                LinkInRoomDataHolder.getInstance().pendingMicOn = true;
                DialogView3 dialog = (((AnchorDialogHost)callbackTarget)).dialogView;
                if (dialog != null) {
                    dialog.onCancelSuccess();
                }
                break;
            case 9:
                // Refreshes the mic layout controller only when the service returns one; the
                // failure path does nothing.
                LinkMicLayoutController roomInfo = MultiGuestUtils.getRoomInfo(LiveInteractServices.getMultiGuestV3Service());
                if (roomInfo != null) {
                    roomInfo.refresh();
                }
                break;
            case 10:
                // Logs the success value and records the kick-out reason together with the
                // adapter's cross room and user ids.
                Logger26.info("MultiHostCrossAdapter","checkAndKickOutAllGuestsForConflicts"+", onSuccess value = " + rawResult);
                MultiGuestStateNotifier.recordReason("checkAndKickOutAllGuestsForConflicts", ((MultiHostCrossAdapterImpl)callbackTarget).crossRoomId, ((MultiHostCrossAdapterImpl)callbackTarget).crossUserId);
                break;
            case 11:
                // Leave-group cleanup runs only when the cohost resume cleanup setting is enabled;
                // failure is ignored.
                if (CohostResumeLeaveGroupCleanup.INSTANCE.isEnabled()) {
                    ((MultiHostCrossAdapterImpl)callbackTarget).handleResumeLeaveGroup("handleCohostResumeLeaveGroup", true, false);
                }
                break;
        }
    }

    @Override
    public void onFail(LinkCoreError error, Throwable rawResult) {
        // Uses the same indices as onSuccess. The throwable is null-checked before logging in
        // cases 1, 7 and 8 and is passed through unchanged everywhere else.
        switch(this.switchIndex) {
            case 0:
                Logger26.info("MultiGuestInvitePreApproveHelper", "cancelPreApprove fail: errorCore=" + error.getErrorCode());
                break;
            case 1:
                // Case 1's failure path clears the canceling flag and reports exactly as on
                // success. It leaves route and link state untouched, posts the fail event with the
                // throwable, and shows an error toast through the dialog view.
                if (rawResult != null) {
                    ((MultiGuestV3GuestPresenter)callbackTarget).logThrowable(rawResult);
                }
                // A null throwable appears as "null" in the logged text.
                AnchorLogger.logEvent("LinkIn_leave_Failed", "position:cancel; throwable:"+rawResult);
                ((MultiGuestV3GuestPresenter)callbackTarget).isCanceling = false;

                LinkSession partner = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession();
                String sessionId = partner != null ? partner.getLinkSessionId() : null;
                if (sessionId == null) {
                    sessionId = "";
                }
                String linkMicId = "";
                try {
                    LinkSession partner2 = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession();
                    if (partner2 != null) {
                        RtcUserInfo rtc = partner2.getRtcUserInfo();
                        if (rtc != null) {
                            String micId = rtc.getLinkMicId();
                            if (micId != null) {
                                linkMicId = micId;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    linkMicId = "";
                }
                User roomOwner = ((MultiGuestV3GuestPresenter) callbackTarget).room.getOwner();
                long followStatus = 0L;
                if (roomOwner != null) {
                    FollowInfo followInfo = roomOwner.getFollowInfo();
                    if (followInfo != null) {
                        followStatus = followInfo.getFollowStatus();
                    }
                }
                LinkServiceProvider.getInstance();
                GuestInviteTracker.report(sessionId, linkMicId, 4, null, followStatus, MultiGuestManager.getCurrentLayoutType(), MultiGuestV3FollowMapProvider.get());
                DataChannel dataChannel = ((MultiGuestV3GuestPresenter)callbackTarget).dataChannel;
                if (dataChannel != null) {
                    ((DataChannel)dataChannel).postEvent(LinkInRoomAudienceCancelApplyFailEvent.class, rawResult);
                }

                DialogView3 dialogVew = ((MultiGuestV3GuestPresenter)callbackTarget).dialogView;
                if (dialogVew != null) {
                    dialogVew.showErrorToast(rawResult);
                }
                break;
            case 2:
                // For cases 2 to 6, the link core error becomes a MultiHostError with the same
                // code and message, handed over together with the throwable. They differ only in
                // that case 3 first reports an apply-permit failure and case 5 calls its target
                // directly.
                ResultCallback29 cancel = (ResultCallback29)callbackTarget;
                if (cancel != null) {
                    cancel.onError(new MultiHostError(error.getErrorCode(), error.getErrorMsg()), rawResult);
                }
                break;
            case 3:
                // The failure is reported through a freshly created cross adapter before the
                // callback is notified.
                MultiHostCrossAdapterFactory.create().reportFailure("apply_permit_fail", "applyPermit", rawResult, null);
                ResultCallback29 apply = (ResultCallback29)callbackTarget;
                if (apply != null) {
                    apply.onError(new MultiHostError(error.getErrorCode(), error.getErrorMsg()), rawResult);
                }
                break;
            case 4:
                ResultCallback29 invite = (ResultCallback29)callbackTarget;
                if (invite != null) {
                    invite.onError(new MultiHostError(error.getErrorCode(), error.getErrorMsg()), rawResult);
                }
                break;
            case 5:
                ((ResultCallback29)callbackTarget).onError(new MultiHostError(error.getErrorCode(), error.getErrorMsg()), rawResult);
                break;
            case 6:
                ResultCallback29 callback = (ResultCallback29)callbackTarget;
                if (callback != null) {
                    callback.onError(new MultiHostError(error.getErrorCode(), error.getErrorMsg()), rawResult);
                }
                break;
            case 7:
                // Mirrors case 1's failure path with ids from MultiGuestUtils. cancelRequested is
                // cleared only after the report, and the error toast is shown by the user info
                // fragment instead of a dialog view.
                if (rawResult != null) {
                    ((VoiceChatWatchPresenter)callbackTarget).logThrowable(rawResult);
                }
                AnchorLogger.logEvent("LinkIn_leave_Failed", "position:cancel; throwable:"+rawResult);

                String sessionId1 = MultiGuestUtils.getSessionId(LiveInteractServices.getMultiGuestV3Service());
                String linkMicId1 = MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service());
                User owner = (((VoiceChatWatchPresenter)callbackTarget)).room.getOwner();
                Long ownerFollowStatus = null;
                if (owner != null) {
                    FollowInfo info = owner.getFollowInfo();
                    if (info != null) {
                        ownerFollowStatus = Long.valueOf(info.getFollowStatus());
                    }
                }
                LinkServiceProvider.getInstance();
                GuestInviteTracker.report(sessionId1, linkMicId1, 4, null, (ownerFollowStatus != null ? ownerFollowStatus.longValue() : 0L), MultiGuestManager.getCurrentLayoutType(), GuestFollowMapProvider.get());
                ((VoiceChatWatchPresenter)callbackTarget).cancelRequested = false;
                if ((((VoiceChatWatchPresenter)callbackTarget)).dataChannel != null) {
                    (((VoiceChatWatchPresenter)callbackTarget)).dataChannel.postEvent(LinkInRoomAudienceCancelApplyFailEvent.class, rawResult);
                }

                VoiceChatUserInfoFragment userInfoFragment = (((VoiceChatWatchPresenter)callbackTarget)).userInfoFragment;
                if (userInfoFragment != null) {
                    userInfoFragment.showErrorToast(rawResult);
                }
                break;
            case 8:
                // The log text is built from the throwable's description. The throwable itself is
                // logged only when present, and then the canceling flag is cleared and an error
                // toast shown without posting any channel event.
                StringBuilder builder = new StringBuilder();
                builder.append("cancel apply request failed, ");
                builder.append(AnchorDialogHost.describeThrowable(rawResult));
                GameLogger.log("GameLinkGuestPresenter", builder.toString(), false);
                if (rawResult != null) {
                    (((AnchorDialogHost)callbackTarget)).logThrowable(rawResult);
                }
                (((AnchorDialogHost)callbackTarget)).isCanceling = false;
                DialogView3 dialogGame = (((AnchorDialogHost)callbackTarget)).dialogView;
                if (dialogGame != null) {
                    dialogGame.showErrorToast(rawResult);
                }
                break;
            // Cases 9 and 11 ignore failures.
            case 9: break;
            case 10:
                // Only logs the link core error; no kick-out reason is recorded on failure.
                Logger26.info("MultiHostCrossAdapter","checkAndKickOutAllGuestsForConflicts"+", onFail, error = " + error);
                break;
            case 11:break;
        }
    }

}
