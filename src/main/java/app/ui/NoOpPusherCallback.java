/*
 * Implements every PusherCallback method with an empty body, so it can fill a slot that needs a
 * callback while all events are ignored.
 */
package app.ui;

public final class NoOpPusherCallback implements PusherCallback {
    @Override
    public final void onTargetChanged(StatsCategory category, BandwidthDirection direction, VideoFormat2 format) {

    }
    @Override
    public final void onFirstFrame(SendResult result) {

    }
    @Override
    public final void onConnectStateChanged(ConnectState3 state){

    }
    @Override
    public final void onProtocolChanged(ProtocolType type){

    }
    @Override
    public final void onNetworkQuality(NetworkQuality quality){

    }
    @Override
    public final void onAudioProfanityDetectedCallback(String message) {

    }
    /**
     * Errors are discarded as well; nothing here reports or rethrows them.
     */
    @Override
    public final void onError(int code, int arg1, String message){

    }
}
