/*
 * Contract for a camera player: open from a CameraInfo, draw into a SurfaceTexture, play, pause,
 * report its size and release.
 */
package app.ui;

import android.graphics.SurfaceTexture;

public interface CameraPlayer {

    boolean open(CameraInfo info);

    void play();

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void release();

    int getWidth();

    int getHeight();

    void pause();
}
