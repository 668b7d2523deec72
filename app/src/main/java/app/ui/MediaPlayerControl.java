/*
 * Contract for a media player: set the source, speed, volume, looping and range, then drive
 * playback with start, pause, resume, seek, stop and release.
 */
package app.ui;

public interface MediaPlayerControl {
    long getCurrentPosition();
    long getDuration();
    void pause();
    void release();
    void resume();
    void seekTo(long position);
    void setDataSource(String dataSource);
    void setLoop(boolean loop);
    void setLoopCount(long loopCount);
    void setOffset(long offset);
    void setRange(long j, long j2);
    void setSpeed(double speed);
    void setVolume(double volume);
    void start();
    void stop();
}
