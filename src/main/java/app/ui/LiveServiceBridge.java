/*
 * Contract for the live feature's bridge. It covers lifecycle calls (prepare, start with a
 * callback, finish, cancel, reset, release), status queries, enable toggles, event reporting and a
 * generic service lookup. LiveManagerHelper reaches it through the live outer service.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public interface LiveServiceBridge {
    void cancelLive();

    void finishLive();

    Map<String, String> getLopLogParams();

    boolean hasLivePermission();

    boolean hasPendingTask();

    boolean isLiveActive();

    boolean isLiveEnabled();

    boolean isRecording();

    void preloadLiveTabLegacy(Context context);

    void prepareLive();

    void release();

    void reportLiveEvent(LivePermissionCallback2 callback, String eventName, String source, Map<String, String> params);

    void resetLive();

    void setLiveEnabled(boolean enabled);

    void setRecordingEnabled(boolean enabled);

    void startLiveWithCallback(String params, boolean enabled, LiveEventBinder binder);

    void updateLiveSourceParams(String params);

    <T> T getService(Class<T> serviceClass);
}
