/*
 * Receiver for link-mic events sent by LinkMicEventForwarder. The two payload events arrive as
 * DisposableMixParams holding the regions, the payload and the mix string.
 */
package app.ui;

public interface LinkMicEventListener3 {
    void onError(String type, String message);

    void onEventWithPayload(DisposableMixParams disposableMixParams);

    void onFlagChanged(String id, boolean flag);

    void onMessage(String message);

    void onPayloadReceived(DisposableMixParams disposableMixParams);

    void onPlayerBound(String id, PlayerProgressListener2 progressListener);

    void onSessionTime(long time, String id);

    void onTagAdded(String tag);

    void setCornerRadius(String id, float radius, boolean flag);
}
