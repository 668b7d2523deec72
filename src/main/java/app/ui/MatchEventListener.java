/*
 * Callback interface receiving an entrance-click result and a choose-mode-panel result.
 */
package app.ui;

public interface MatchEventListener {
   void onEntranceClicked(ClickEntranceResult result);

   void onMatchEvent(ShowChooseModePanelResult result);
}
