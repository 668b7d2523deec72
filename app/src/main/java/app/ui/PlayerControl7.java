package app.ui;

/**
 * Playback contract: a readiness check, start, pause and a current-position query.
 */
public interface PlayerControl7 {

    boolean isReady();

    void startPlay();

    void pause();

    int getPosition();

}
