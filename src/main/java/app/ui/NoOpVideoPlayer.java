/*
 * DrmPullStreamSession with nothing behind it. initialize, setLooping, setHardwareAccelerated and
 * setIsSmoothEnter ignore their input, and getDuration, isPlaying, getPlayerId and getVideoView
 * return 0, false, "" and null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class NoOpVideoPlayer implements DrmPullStreamSession {

    @Override
    public final String getCurrentUrl() {
        // throw null raises a NullPointerException here, and likewise in setDataSource, prepare,
        // stop and setMuted, so callers must avoid these five methods on this player.
        throw null;
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    @Override
    public final void setHardwareAccelerated(boolean z) {
    }

    @Override
    public final void initialize(Context context, String str, boolean z) {
    }

    @Override
    public final void setDataSource(String str, String str2) {
        throw null;
    }

    @Override
    public final void prepare() {
        throw null;
    }

    @Override
    public final void stop() {
        throw null;
    }

    @Override
    public final View getVideoView() {
        return null;
    }

    @Override
    public final String getPlayerId() {
        return "";
    }

    @Override
    public final void setMuted(boolean z) {
        throw null;
    }

    @Override
    public final void setLooping(boolean z) {
    }

    @Override
    public final void setIsSmoothEnter(boolean z) {
    }
}
