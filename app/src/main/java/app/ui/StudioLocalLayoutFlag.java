package app.ui;

public final class StudioLocalLayoutFlag {

    /**
     * Treats any nonzero value of studio_add_save_local_layout_type as enabling the local layout.
     */
    public static final boolean isStudioLocalLayoutEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_add_save_local_layout_type", true) != 0;
    }
}
