/*
 * Media player listener whose only active callback, onPlayProgressChange, logs the current play
 * time under the MultiGuestV3AnchorPresenter tag; the duration is not logged, and completion,
 * size, frame, start and prepare events are ignored.
 */
package app.ui;

import java.nio.Buffer;

public final class MultiGuestV3PlaybackListener implements MediaPlayerListener {
    public MultiGuestV3PlaybackListener() {
    }

    @Override
    public void onPlayProgressChange(long currentTime, long currentDuration) {
        StreamLogger.info("MultiGuestV3AnchorPresenter", "onPlayProgressChange " + currentTime);
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoFrame(Buffer image, int width, int height, int rotation, long rotationType) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onPrepared() {
    }
}
