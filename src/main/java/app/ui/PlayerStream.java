/*
 * Playback control over a media stream that renders to a Surface or SurfaceView at a set size.
 * Transport and lifecycle calls return int status codes, and position and duration are longs.
 */
package app.ui;

import android.view.Surface;
import android.view.SurfaceView;

public interface PlayerStream {
    long getCurrentPosition();

    long getDuration();

    int getStatus();

    int getVersion();

    int pause();

    int play();

    int prepare();

    int seekTo(long position);

    void setListener(PlayListener playListener);

    void setMute(boolean mute);

    void setPlayerListener(PlayListener playListener);

    void setSize(int width, int height);

    /**
     * The boolean's meaning depends on the implementation.
     */
    void setSurface(Surface surface, boolean flag);

    void setSurfaceView(SurfaceView surfaceView, boolean flag);

    int stop();

    int destroy();
}
