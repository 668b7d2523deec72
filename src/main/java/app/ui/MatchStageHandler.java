/*
 * A match event handler that also receives round-end messages.
 */
package app.ui;

public interface MatchStageHandler extends MatchEventHandler {

    void onRoundEnd(CompetitionMessage2 message);
}
