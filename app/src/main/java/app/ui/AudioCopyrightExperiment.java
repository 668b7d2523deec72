package app.ui;

/**
 * Reads the setting on every call; nothing is cached in this class.
 */
public final class AudioCopyrightExperiment {
    /**
     * Whether the audio copyright scene optimization is enabled: true only when the setting is 1 (default 0).
     */
    public static boolean isCopyrightSceneOptimizeEnabled() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "enable_audio_copyright_scene_optimize", true);
        return value == 1;
    }
}
