package app.ui;

public final class SimplifiedFilterFlag {

    /**
     * Reads the story_editor_simplified_filter boolean from the primary settings provider.
     */
    public static boolean isSimplifiedFilterEnabled(){
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "story_editor_simplified_filter", true, false);
    }


}
