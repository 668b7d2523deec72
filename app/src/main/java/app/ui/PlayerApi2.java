/*
 * Player contract to load a data source, set duration and mute, control playback and release.
 */
package app.ui;

public interface PlayerApi2<T> {

    boolean isPlaying();

    void pause();

    void release();

    void resume();

    void setDataSource(String dataSource);

    void setDuration(long duration);

    void setMuted(boolean muted);
}
