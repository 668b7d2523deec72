package app.ui;

/**
 * Contract that supplies a competition model for the widget layout and the current competition
 * status.
 */
public interface MatchStatusSource {

    CompetitionModel getWidgetLayout();

    CompetitionStatus getStatus();
}
