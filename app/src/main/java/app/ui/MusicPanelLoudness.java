package app.ui;

/**
 * The setting is read once, when this class initialises.
 */
public final class MusicPanelLoudness {
    /**
     * Target loudness of the music panel, read from settings with a default of -10.
     */
    public static final float targetLoudness =
            SettingsManager2.getPrimaryProvider().getFloat(31744, "music_panel_target_loudness", true, -10.0f);
}
