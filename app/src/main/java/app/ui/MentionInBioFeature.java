/*
 * Reads the add_mention_in_bio_signature int setting from the primary provider and treats only the
 * value 1 as enabled.
 */
package app.ui;

public final class MentionInBioFeature {
    public static boolean isEnabled() {
        if (SettingsManager2.getPrimaryProvider().getIntSetting(31744, 1, "add_mention_in_bio_signature", true) == 1) {
            return true;
        }
        return false;
    }
}
