package app.ui;

/** Hands out the window measurer that pages read their window's size with. */
public final class LiveSettingsHolder3 {
    private LiveSettingsHolder3() {
    }

    public static RectMeasurer getSettings() {
        return RectMeasurer.INSTANCE;
    }
}
