/*
 * Success handler for a reject request in the two-person invitee flow. It reports the result to
 * MatchTracker as a 1v1 match and swaps in a new invite state carrying the reject action. It then
 * touches the match data source's gift id, if a data source exists. Last, it calls
 * CohostStatusNotifier, which posts a reject event only for invite type 5. Every input except the
 * view model's live values is fixed at construction.
 */
package app.ui;

import java.util.Map;

public final class InviteRejectSubscriber<T> implements Consumer2 {

    public final TwoMatchInviteeViewModel viewModel;

    public final IndividualMatchAction action;

    public final int inviteType;

    public final long userId;

    public final String sourceTag;

    public final long inviterId;

    public InviteRejectSubscriber(
        int inviteType,
        long userId,
        String sourceTag,
        TwoMatchInviteeViewModel viewModel,
        IndividualMatchAction action,
        long inviterId
    ) {
        super();
        this.inviteType = inviteType;
        this.userId = userId;
        this.sourceTag = sourceTag;
        this.viewModel = viewModel;
        this.action = action;
        this.inviterId = inviterId;
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("TwoMatchInviteeViewModel@472.requestRejectApi$dispose$1");
        ExtraBaseResponse extraResponse = (ExtraBaseResponse) response;
        // sourceTag and the raw response are passed through unchanged for the report.
        MatchTracker.INSTANCE.reportRejectResult(
            inviteType,
            userId,
            sourceTag,
            extraResponse,
            MatchType.MATCH_TYPE_1V1
        );
        TwoMatchInviteeViewModel viewModel2 = viewModel;
        // The new state is built from a fresh all-null state, and the stored action is the only
        // value passed in, so nothing from the previous state is handed to copy.
        TwoMatchInviteeState updatedState = TwoMatchInviteeState.copy(
            new TwoMatchInviteeState(null, null, null, null),
            null,
            null,
            action,
            null,
            11
        );
        viewModel2.inviteState.setValue(updatedState);
        IMatchNewService matchService = LiveInteractServices.getLiveMatchHelper();
        MatchDataSource matchDataSource = matchService.getMatchDataSource();
        // The match helper may have no data source, in which case the gift id step is skipped.
        if (matchDataSource != null) {
            matchDataSource.setGiftId(matchDataSource.getGiftId());
        }
        Map giftBadgeMap = viewModel2.giftBadgeMapLive.getValue();
        // pendingInviteType is read when the response arrives and becomes the notifier's source
        // type; a null value means the posted event carries no CoHostParams.
        Integer sourceType = viewModel2.pendingInviteType;
        CohostStatusNotifier.notifyRejectSuccess(
            giftBadgeMap,
            inviteType,
            inviterId,
            sourceType
        );
        TraceLogger.end("TwoMatchInviteeViewModel@472.requestRejectApi$dispose$1");
    }
}
