/*
 * Player control surface: configure, set a source path, start from a seek offset in milliseconds,
 * stop, release and attach an output surface.
 */
package app.ui;

import android.view.Surface;

/**
 * Player API.
 * 播放器抽象接口。
 */
public interface MediaPlayerApi {
    void setConfig(VideoSourceConfig2 config);

    void setDataSource(String path);

    void start(int seekMs);

    void stop();

    void release();

    void setSurface(Surface surface);
}
