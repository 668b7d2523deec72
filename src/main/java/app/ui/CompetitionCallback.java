/*
 * Callback with one method that receives converted competition data.
 */
package app.ui;

public interface CompetitionCallback {
    void onCompetitionData(CompetitionData competitionMessage);
}
