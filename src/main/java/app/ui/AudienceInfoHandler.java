/*
 * Reacts to the outcome of validating an audience competition-info result, for a state that has no
 * audience role yet. On success it logs and records the entry source against the current
 * competition id. For the catch-beans business type it also asks the state to transit using the
 * stored result. On failure it only logs. A separate result callback merges any returned info into
 * the state and refreshes the link-mic guest user id from the result's teams.
 */
package app.ui;

public final class AudienceInfoHandler implements MatchTaskListener {
    public final CompetitionInfoResult infoResult;
    public final NoneAudienceState state;

    public AudienceInfoHandler(CompetitionInfoResult competitionInfoResult, NoneAudienceState noneAudienceState) {
        this.infoResult = competitionInfoResult;
        this.state = noneAudienceState;
    }

    @Override
    public void onAdd(MessageScene messageScene) {
        Logger26.warn("CompetitionStateNoneAudience",
                "onHandleAudienceInfoResult" +
                ", validSuccess, scene=" + messageScene +
                ", competitionId=" + this.infoResult.battleInfo.competitionId);

        CompetitionModelStatic.recordSource(
                this.state.getCompetitionInfo().currentCompetitionId,
                "room_enter_battleinfo");

        // Only catch-beans results drive a status transition here; other business types just log
        // and record the source.
        if (this.infoResult.battleInfo.bizType == BizType3.CATCH_BEANS) {
            NoneAudienceState noneAudienceState = this.state;
            noneAudienceState.transitStatusByInfoResult("onHandleAudienceInfoResult",
                    noneAudienceState.getCompetitionInfo().competitionState,
                    this.infoResult);
        }
    }

    @Override
    public void onAddFailed(MessageScene messageScene, FailReason2 failReason) {
        Logger26.warn("CompetitionStateNoneAudience",
                "onHandleAudienceInfoResult" +
                ", validFailed, scene=" + messageScene +
                ", failReason=" + failReason +
                ", competitionId=" + this.infoResult.battleInfo.competitionId);
    }

    @Override
    public void onAddResult(MessageScene messageScene, CompetitionInfoResult result) {
        CompetitionStateBase base = this.state;
        // A null result leaves the state's data untouched.
        if (result != null) {
            base.updateDataByInfo(result);
            base.ensureLinkMicGuestUserId(result.teams);
        } else {
            base.getClass();
        }
    }
}
