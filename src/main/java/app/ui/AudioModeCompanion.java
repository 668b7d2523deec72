/*
 * Returns the first AudioMode whose getValue equals the given integer, or UPLOAD_OTHER when no
 * constant matches.
 */
package app.ui;

public final class AudioModeCompanion {

    public AudioModeCompanion() {}

    public static AudioMode fromValue(int value) {
        AudioMode[] modes = AudioMode.values();

        for (AudioMode mode : modes) {
            if (mode.getValue() == value) {
                return mode;
            }
        }
        return AudioMode.UPLOAD_OTHER;
    }
}
