/*
 * Callback pair a challenge list uses to report entry clicks and selections.
 */
package app.ui;

public interface ChallengeListener<T> {
   void onChallengeClick(ChallengeItem item);

   void onChallengeSelect(ChallengeItem item);
}
