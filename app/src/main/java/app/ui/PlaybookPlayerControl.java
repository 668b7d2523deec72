/*
 * Player contract covering prepare, start, pause, stop, release, seeking, and speed and volume
 * changes, most of these taking a time value.
 */
package app.ui;

public interface PlaybookPlayerControl {
    void pause();

    void prepare(long time, String value, boolean flag);

    void prepareAt(String value, long time);

    void release();

    void setPosition(long time);

    void setSpeed(int type, long time);

    void setVolume(int type, long time);

    void start();

    void stop();
}
