/*
 * Control interface for a player: URL and option setup, volume, mute, looping and screen-on,
 * readiness and seek queries, restart, track and video info, and a generic execute whose return
 * type follows the command.
 */
package app.ui;

public interface PlayerControl4 {
    void setScreenOn(boolean screenOn);

    <T> T execute(ExecCommand<T> command);

    void setPlayUrl(String url);

    void putOption(String key, String value);

    boolean isReady();

    float getBufferPercentAt(int index);

    void setVolume(float volume);

    PlaybackInfo3 getTrackInfo();

    float getVolume();

    void restart();

    boolean isSeekable();

    VideoInfo7 getVideoInfo();

    boolean isMute();

    void setLooping(boolean looping);
}
