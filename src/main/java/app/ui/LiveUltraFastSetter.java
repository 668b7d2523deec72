/*
 * Turns each onError callback into a LiveUltraFastEvent holding the scene id and value, and
 * dispatches it to DataCenterManager under the live-ultra-fast key. The message text is not used.
 */
package app.ui;

public final class LiveUltraFastSetter implements LiveRoomMarker, ErrorCallback {
    @Override
    public final void onError(int sceneId, int value, String message) {
        LiveUltraFastEvent event = new LiveUltraFastEvent(sceneId, value);
        DataCenterManager h = DataCenterManager.getInstance();
        h.dispatchEvent(event, "StrategyScene_ON_LIVE_ULTRA_FAST_VALUE");
    }
}
