/*
 * Success handler for an accept request in the two-person invitee flow. On each response it
 * reports the result to MatchTracker and replaces the view model's invite state with one built
 * from the response. It then forwards the current gift badges and source type to
 * CohostStatusNotifier, so that a co-host accept event can be posted. Ids and the shared
 * source-type box are captured at construction, but the box's contents are read only when the
 * response arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;

import java.util.Map;

public final class InviteAcceptSubscriber<T> implements Consumer2 {

    public final ValueBox<Integer> sourceTypeRef;

    public final long matchUserId;

    public final boolean isTeam;

    public final long battleId;

    public final TwoMatchInviteeViewModel viewModel;

    public InviteAcceptSubscriber(
        boolean isTeam,
        long matchUserId,
        TwoMatchInviteeViewModel viewModel,
        long battleId,
        ValueBox<Integer> sourceTypeRef
    ) {
        super();
        this.isTeam = isTeam;
        this.matchUserId = matchUserId;
        this.viewModel = viewModel;
        this.battleId = battleId;
        this.sourceTypeRef = sourceTypeRef;
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("TwoMatchInviteeViewModel@472.requestAcceptApi$dispose$1");
        ExtraBaseResponse extraResponse = (ExtraBaseResponse) response;
        MatchTracker tracker = MatchTracker.INSTANCE;
        // The result is reported as a success (fourth argument true), using the response's data
        // and its extra.now value.
        MatchTracker.reportAcceptResult(
            isTeam,
            matchUserId,
            null,
            true,
            extraResponse.data,
            extraResponse.extra.now,
            4
        );
        // The new state starts from a fresh state whose four fields are null, not from the view
        // model's current value, so nothing from the previous state is passed into copy.
        TwoMatchInviteeState updatedState = TwoMatchInviteeState.copy(
            new TwoMatchInviteeState(null, null, null, null),
            extraResponse,
            null,
            null,
            null,
            14
        );
        TwoMatchInviteeViewModel inviteeViewModel = viewModel;
        // State is updated before the notifier runs, so observers see the new state first.
        inviteeViewModel.inviteState.setValue(updatedState);
        Map<Long, GiftGalleryBadgeInfo> giftBadgeMap = inviteeViewModel.giftBadgeMapLive.getValue();
        Integer sourceType = inviteeViewModel.coHostSourceType;
        // The invite type is the view model's coHostSourceType, or 0 when that is null, and the
        // notifier acts only when it equals 5. battleId goes in as the inviter id, and
        // sourceTypeRef.element is read at this moment.
        CohostStatusNotifier.notifyAcceptSuccess(
            giftBadgeMap,
            sourceType != null ? sourceType : 0,
            battleId,
            sourceTypeRef.element
        );
        TraceLogger.end("TwoMatchInviteeViewModel@472.requestAcceptApi$dispose$1");
    }
}
