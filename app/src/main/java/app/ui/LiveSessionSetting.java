/*
 * Room-scoped String setting under key live_session_id with an empty default, via INSTANCE.
 */
package app.ui;

public final class LiveSessionSetting extends FeatureSetting<String> {

    public static final LiveSessionSetting INSTANCE = new LiveSessionSetting();

    public LiveSessionSetting() {
        super("live_session_id", "");
    }
}
