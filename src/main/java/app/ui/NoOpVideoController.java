/*
 * DrmPullStreamSession with nothing behind it. initialize and the looping, hardware and
 * smooth-enter setters do nothing, and queries return zero duration, not playing, an empty player
 * id and a null view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class NoOpVideoController implements DrmPullStreamSession {

    @Override
    public final void setLooping(boolean z) {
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
    public final String getPlayerId() {
        return "";
    }

    @Override
    public final void setDataSource(String str, String str2) {
        // throw null raises a NullPointerException, so setDataSource, prepare, getCurrentUrl, stop
        // and setMuted must not be called on this object.
        throw null;
    }

    @Override
    public final void prepare() {
        throw null;
    }

    @Override
    public final View getVideoView() {
        return null;
    }

    @Override
    public final void initialize(Context context, String str, boolean z) {
    }

    @Override
    public final String getCurrentUrl() {
        throw null;
    }

    @Override
    public final void stop() {
        throw null;
    }

    @Override
    public final void setMuted(boolean z) {
        throw null;
    }

    @Override
    public final void setIsSmoothEnter(boolean z) {
    }
}
