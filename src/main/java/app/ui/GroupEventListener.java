/*
 * Receiver of group link events. The notifier and mapper functions in this package fetch these
 * listeners from the owner's rtcClient pending-user list and call one method on each non-null
 * entry per event. Methods taking a String get the reason passed to a notifier, and methods taking
 * an ApiServerException get an error decoded by a mapper.
 */
package app.ui;

public interface GroupEventListener {
    /**
     * CancelNotifier calls this with its captured invite data.
     */
    void onInviteGroup(InviteGroupData data);
    void onCancelInvite(CancelInviteJoinGroupData data);
    void onReplyInvite(ReplyInviteGroupData data);
    /**
     * ReplyInviteGroupNotifier calls this when its accepted flag is true, and onReplyInviteEvent
     * otherwise.
     */
    void onReplyInviteAck(ReplyInviteGroupData data, String message);
    void onReplyInviteEnd(ReplyInviteGroupData data);
    void onReplyInviteFailed(ReplyInviteGroupData data, ApiServerException exception);
    void onPermitStart(PermitApplyGroupData data);
    /**
     * PermitApplyGroupNotifier picks this or onPermitRejected according to its accepted flag.
     */
    void onPermitAccepted(PermitApplyGroupData data, String message);
    void onPermitRejected(PermitApplyGroupData data, String message);
    void onPermitEvent(PermitApplyGroupData data);
    void onCancelApplyJoin(CancelApplyJoinGroupData data);
    void onTimedStart(ApplyGroupData data);

    void onGroupChanged(LeaveGroupData data);

    void onCancelFailed(InviteGroupData data, ApiServerException exception);
    void onCancelTimed(InviteGroupData data, String id, long timestamp);

    void onReplyInviteEvent(ReplyInviteGroupData data, String message);
    /**
     * ReplyInviteResultMapper uses this for accepted replies and onReplyInviteFailed for the rest.
     */
    void onReplyInviteResult(ReplyInviteGroupData data, ApiServerException exception);
    /**
     * PermitResultMapper uses this for accepted permits and onPermitFailed for the rest.
     */
    void onPermitResult(PermitApplyGroupData data, ApiServerException exception);
    void onPermitFailed(PermitApplyGroupData data, ApiServerException exception);
    void onCancelApplyResult(CancelApplyJoinGroupData data, ApiServerException exception);
    void onCancelApplyJoinEvent(CancelApplyJoinGroupData data, String message);
    void onTimedResult(ApplyGroupData data, ApiServerException exception);
    void onTimed(ApplyGroupData data, String id, long timestamp);
    void onGroupResult(ApiServerException exception);
    void onCancelInviteResult(CancelInviteJoinGroupData data, ApiServerException exception);
    void onCancelInviteJoinEvent(CancelInviteJoinGroupData data, String message);
    void onPermitGroupEvent(LeaveGroupData data, String message);
}
