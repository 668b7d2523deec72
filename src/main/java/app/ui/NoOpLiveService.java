/*
 * Do-nothing LiveServiceBridge implementation. Every action method returns without effect, and
 * every boolean query returns false. getService returns null for any class, and getLopLogParams
 * returns a new empty map on each call.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NoOpLiveService implements LiveServiceBridge {
    @Override
    public final void cancelLive() {
    }

    @Override
    public final void clearLiveState() {
    }

    @Override
    public final void finishLive() {
    }

    @Override
    public final Map<String, String> getLopLogParams() {
        // A fresh map on each call, so entries one caller adds never show up for another caller.
        return new LinkedHashMap<>();
    }

    @Override
    public final <T> T getService(Class<T> cls) {
        // Returns null regardless of the class requested, so any caller must handle a null
        // service.
        return null;
    }

    @Override
    public final boolean hasLivePermission() {
        // Reports no live permission, whatever the current user's state is.
        return false;
    }

    @Override
    public final boolean hasPendingTask() {
        return false;
    }

    @Override
    public final boolean isLiveEnabled() {
        return false;
    }

    @Override
    public final boolean isLivePreloaded() {
        return false;
    }

    @Override
    public final boolean isRecording() {
        return false;
    }

    @Override
    public final void prepareLive() {
    }

    @Override
    public final void preloadLiveTabLegacy(Context context) {
    }

    @Override
    public final void reportLiveEvent(LiveEventType liveEventType, String str, String str2, Map<String, String> map) {
    }

    @Override
    public final void resetLive() {
    }

    @Override
    public final void setLiveEnabled(boolean enabled) {
    }

    @Override
    public final void setRecordingEnabled(boolean enabled) {
    }

    @Override
    public final void startLiveWithCallback(String context, boolean isPostTask, LiveEventBinder binder) {
    }

    @Override
    public final void updateLiveSourceParams(String params) {
    }
}
