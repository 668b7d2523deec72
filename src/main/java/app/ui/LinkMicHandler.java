/*
 * Adds four request handlers to the network-change callback. Each handler takes its own param type
 * plus a RequestResultListener.
 */
package app.ui;

public interface LinkMicHandler extends StateChangeCallback2 {
    void handleInvite(LinkMicPermitParam param, RequestResultListener listener);
    void handleSwitch(LinkMicKickoutParam param, RequestResultListener listener);
    void handleAccept(LinkMicCancelInviteParam param, RequestResultListener listener);
    void handleDecline(LinkMicInviteParam param, RequestResultListener listener);
}
