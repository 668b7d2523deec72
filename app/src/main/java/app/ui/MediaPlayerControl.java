package app.ui;

/**
 * Player controls as seen by callers. Nothing here fixes the units for positions, offsets, ranges
 * or loop counts.
 */
public interface MediaPlayerControl {
    long getCurrentPosition();
    long getDuration();
    void pause();
    void release();
    void resume();
    void seekTo(long j);
    void setDataSource(String str);
    void setLoop(boolean z);
    void setLoopCount(long j);
    void setOffset(long j);
    void setRange(long j, long j2);
    void setSpeed(double d);
    void setVolume(double d);
    void start();
    void stop();
}
