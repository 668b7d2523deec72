/*
 * Contract for a media player: prepare a source, pause, resume, seek, set volume, stop, release,
 * and query position and playing state.
 */
package app.ui;

public interface MediaPlayerController {
    int getCurrentPosition();

    boolean isPlaying();

    void pause();

    void prepareSource(float f, Integer num, Integer num2, String str, String str2);

    void release();

    void resume();

    void seekTo(int i, int i2);

    void setVolume(float f);

    void stop();
}
