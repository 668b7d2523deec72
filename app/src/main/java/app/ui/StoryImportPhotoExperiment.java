/*
 * Treats the story photo import flag as on only when the primary settings provider returns exactly
 * 1.
 */
package app.ui;

public final class StoryImportPhotoExperiment {

    public static final boolean isImportPhotoEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "story_opt_import_photo_exp", true) == 1;
    }
}
