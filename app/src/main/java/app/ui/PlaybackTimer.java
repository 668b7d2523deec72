/*
 * Contract for a media player: lifecycle calls, seeking, replay, speed, mute state, and queries
 * for bitrate and network speed.
 */
package app.ui;

public interface PlaybackTimer {

    void start(int startPosition);

    void pause();

    void release();

    void prepare();

    void stop();

    void seek(float pos, int ignored);

    void replay();

    float getBitrate();

    void setSpeed(float speed);

    int getNetworkSpeed();

    void mute();

    void unmute();

    boolean isMute();
}
