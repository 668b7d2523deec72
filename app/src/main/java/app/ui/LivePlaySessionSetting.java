/*
 * Room-scoped String setting under key live_play_session_id with an empty default, shared through
 * INSTANCE.
 */
package app.ui;

public final class LivePlaySessionSetting extends FeatureSetting<String> {

    public static final LivePlaySessionSetting INSTANCE = new LivePlaySessionSetting();

    public LivePlaySessionSetting() {
        super("live_play_session_id", "");
    }
}
