/*
 * Callbacks held by the round adapters; refreshData runs when a round's ticker completes.
 */
package app.ui;

public interface EoyRoundListener {
    void onCountdownFinished();

    void refreshData();
}
