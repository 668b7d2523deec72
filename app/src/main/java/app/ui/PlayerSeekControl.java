/*
 * Contract for seeking with a VEEditor seek mode and for reading play state and current position.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

/**
 * Playback seek control interface.
 */
public interface PlayerSeekControl {

    void seekTo(long position, VEEditor.SEEK_MODE mode, boolean accurate);

    boolean isPlaying();

    long getCurrentPosition();
}
