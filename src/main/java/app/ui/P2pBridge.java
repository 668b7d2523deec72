/*
 * Declares the operations a playback component calls on its data loader back end: state and error
 * queries, url resolving and building, player binding, integer options keyed by number, event and
 * stats reporting, and cache control. P2pPlaybackComponent.configure picks the implementation,
 * LocalUrlBridge or DefaultBridge.
 */
package app.ui;

import org.json.JSONObject;

public interface P2pBridge {
    int getState();
    int getError();
    String getErrorMessage();
    boolean isInitialized();
    boolean isRunning();
    boolean isDownloading();
    String getCacheKey();
    String resolveLocalUrl(String url);
    String resolveUrl(String url);
    /**
     * Takes a play task's fields in exactly this order; P2pPlaybackComponent.buildLocalUrl passes
     * them one to one.
     */
    String buildUrl(String localUrl, String mdlUrl, long sizeHint, String[] hosts, Resolution2 resolution, String codec, VideoInfo8 videoInfo, String remoteUrl, String mdlKey, boolean useP2p, boolean isLive, String extra, long seekMs);
    boolean isErrorCode(int errorCode);
    String getCacheEntry(String playUrl);
    String getCachedInfo(String playUrl, int flag);
    void setEnabled(boolean enabled);
    void bindPlayer(PlayerSource2 source, String url);
    void attachPlayer(PlayerSource2 source, String url);
    void setCurrentUrl(String playUrl);
    void removeUrl(String url);
    void markUrl(String url);
    void setIntValue(int key, int value);
    int getIntValue(int key);
    void reportEvent(int eventType, String playUrl, long value, String videoId);
    void reportEventAsync(int eventType, String playUrl, long value, String videoId);
    void reportStats(JSONObject json, long timestamp);
    long getLocalSize();
    void resetSession();
    void setCacheLevel(int level);
    void flushCache();
}
