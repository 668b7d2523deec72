/*
 * Reports text-sticker mentions as enabled when the primary provider's
 * "mention_people_in_text_sticker" integer is 1 or 2; the default 0 gives false.
 */
package app.ui;

public final class MentionFlags {
    public static final boolean isMentionEnabled() {
        if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "mention_people_in_text_sticker", true) == 1 || SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "mention_people_in_text_sticker", true) == 2) {
            return true;
        }
        return false;
    }
}
