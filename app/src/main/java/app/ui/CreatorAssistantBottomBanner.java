/*
 * Reads tiktok_creator_assistant_bottom_banner once at class initialization into a constant int;
 * later provider changes are not picked up.
 */
package app.ui;

public final class CreatorAssistantBottomBanner {
    public final static int value;

    static {
        int value1 = CreatorAssistantBottomBanner.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tiktok_creator_assistant_bottom_banner", true);
    }
}
