/*
 * A static slot for the tt_publish_enhancement value. SettingsResponseParser writes it and
 * SilentShareChecker reads it; it starts at 0.
 */
package app.ui;

public final class PublishEnhancementState {
    public static int publishEnhancement;
}
