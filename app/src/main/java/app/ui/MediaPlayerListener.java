/*
 * Receives player lifecycle events, periodic position and duration updates in milliseconds, and
 * decoded frames that carry their size, rotation and timestamp.
 */
package app.ui;

import java.nio.Buffer;

/**
 * Callback surface for player state changes.
 * 播放器回调接口，统一准备、播放、释放、尺寸变化等事件。
 */
public interface MediaPlayerListener {
    void onPrepared();

    void onCompletion();

    void onVideoSizeChanged(int width, int height);

    void onTimeUpdate(long positionMs, long durationMs);

    void onFrame(Buffer frame, int width, int height, int rotation, long timestampMs);

    void onReleased();
}
