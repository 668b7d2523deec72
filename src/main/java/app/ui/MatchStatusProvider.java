/*
 * A status source backed by a rematch engine: it returns the engine's biz info as the widget
 * layout and derives the status from the engine's current state.
 */
package app.ui;

public final class MatchStatusProvider implements MatchStatusSource {
    
    public final RematchEngine matchContext;
    
    public MatchStatusProvider(RematchEngine context) {
        this.matchContext = context;
    }

    @Override
    public final CompetitionModel getWidgetLayout() {
        return this.matchContext.bizInfo;
    }

    @Override
    public final CompetitionStatus getStatus() {
        // Both a missing current state and a null status from that state map to NONE, so getStatus
        // never returns null.
        CompetitionCallback2 current = this.matchContext.currentState;
        if (current == null) {
            return CompetitionStatus.NONE;
        }
        CompetitionStatus status = current.getStatus();
        return status != null ? status : CompetitionStatus.NONE;
    }
}
