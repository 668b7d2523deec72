/*
 * Holds a zero default flag and, on class load, constructs a feature entry keyed "edit_use_music"
 * defaulting to false.
 */
package app.ui;

public final class EditMusicSettings {
    public static final int DEFAULT_FLAG = 0;

    static {
        new FeatureData<>("edit_use_music", Boolean.FALSE);
    }

}
