/*
 * Holds one shared CompetitionTimerManager, created when this class first loads.
 */
package app.ui;

public final class AnalyticsHelper {
    public static final CompetitionTimerManager INSTANCE = new CompetitionTimerManager();
}
