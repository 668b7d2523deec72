package app.ui;

/**
 * Forwards a clicked {@code String} to the presenter together with the current biz type.
 */
public final class ClickListenerAdapter3 implements BattleEvent {
    public final CompetitionAnchorAudienceManager2 presenter;

    @Override
    public final void onClick(String f) {
        CompetitionAnchorAudienceManager2 p = presenter;
        // bizType is read at click time, so it follows later changes to the model.
        p.onIconClick(f, p.model.bizType);
    }

    public ClickListenerAdapter3(CompetitionAnchorAudienceManager2 competitionAnchorAudienceManager2) {
        this.presenter = competitionAnchorAudienceManager2;
    }
}
