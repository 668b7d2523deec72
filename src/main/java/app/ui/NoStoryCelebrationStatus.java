/*
 * Celebration state without data, identified only by its fixed key.
 */
package app.ui;

public final class NoStoryCelebrationStatus extends CelebrationStatus {
    public final String key = "no_story_celebration";

    public NoStoryCelebrationStatus() {
    }

    @Override
    public String getString() {
        return key;
    }
}
