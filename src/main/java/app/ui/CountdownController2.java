/*
 * Operations the countdown scene needs from its host: close, pause, resume, range, running flag,
 * mode and music access.
 */
package app.ui;

public interface CountdownController2 {
    void close();

    MusicPlaybackController getMusicController();

    void pause();

    void resume();

    void setRange(long start, long end);

    void setRunning(boolean running);

    void switchMode(int mode);
}
