package app.ui;

/** Reads a setting by its numeric id. No settings are served here, so each read gives its default. */
public final class SettingsReader {
    private SettingsReader() {
    }

    public static <T> T fetchById(int id, T defaultValue) {
        return defaultValue;
    }
}
