/*
 * Receives push session events already translated into the app's own types, such as connection
 * state, protocol, network quality and errors.
 */
package app.ui;

public interface PusherCallback {
    /**
     * PusherSessionAdapter calls this with the stats category, the up, down or keep decision and
     * the new target format.
     */
    void onTargetChanged(StatsCategory category, BandwidthDirection direction, VideoFormat2 format);
    void onFirstFrame(SendResult result);
    void onConnectStateChanged(ConnectState3 state);
    void onProtocolChanged(ProtocolType type);
    void onNetworkQuality(NetworkQuality quality);
    void onAudioProfanityDetectedCallback(String message);
    void onError(int code, int arg1, String message);
}
