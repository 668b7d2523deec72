/*
 * Callback that FamilyPairingEngagementNotifier calls with the show-engagement-count flag it
 * holds.
 */
package app.ui;

public interface ShowEngagementListener {
    void onEngagementCountChanged(boolean z);
}
