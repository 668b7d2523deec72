/*
 * Callbacks for a newly received live tip and for an updated tip together with its source.
 */
package app.ui;

public interface MessageListener {
    void onMessageReceived(LiveTip tip);

    void onMessageUpdated(LiveTip tip, ActionSource source);
}
