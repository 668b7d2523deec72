/*
 * Applies player settings to a PlayerDelegate4 and stores the SDK reporter listener and the
 * external log listener set on it.
 */
package app.ui;

public class ConfigSetter implements PerfEventListener {
    public final PlayerDelegate4 config;
    public ExternalLogListener externalLogListener;
    public EventListener12 sdkReporterListener;

    public ConfigSetter(PlayerDelegate4 playerDelegate4) {
        this.config = playerDelegate4;
    }

    @Override
    public void setSdkReporterListener(EventListener12 eventListener12) {
        this.sdkReporterListener = eventListener12;
    }

    @Override
    public void clearSdkReporterListener(EventListener12 eventListener12) {
        // The check compares identity, so clearing with any listener other than the current one
        // leaves the current one in place.
        if (eventListener12 == this.sdkReporterListener) {
            this.sdkReporterListener = null;
        }
    }

    @Override
    public void setExternalLog(String log) {
        this.config.setExternalLog(log);
    }

    @Override
    public void setExternalLogListener(ExternalLogListener listener) {
        this.externalLogListener = listener;
    }

    @Override
    public void setVodSceneTag(String scene, String tag) {
        this.config.setVodSceneTag(scene, tag);
    }

    @Override
    public void setVolume(float left, float right) {
        this.config.setVolume(left, right);
    }

    @Override
    public void mute() {
        // Mute and unmute replace any custom volume. After a mute, unmute always sets 1.0 on both
        // channels, not the level that was there before.
        this.config.setVolume(0.0f, 0.0f);
    }

    @Override
    public void unmute() {
        this.config.setVolume(1.0f, 1.0f);
    }
}
