/*
 * Contract to start and stop playback and to read whether it runs and its progress.
 */
package app.ui;

public interface PlaybackControl2 {
    boolean isRunning();

    int getProgress();

    void start();

    void stop();
}
