/*
 * Reads the preview interaction mode integer from the primary settings provider and sorts it into
 * groups: values 4 or 5 count as extended mode, and values 2 or 3 count as game mode.
 */
package app.ui;

/**
 * 预览卡 - 交互方式
 */

public final class PreviewInteractionMode {
    public PreviewInteractionMode() {
    }

    public static int getInteractionMode() {
        return SettingsManager2.getPrimaryProvider().getInt(0x7C00, 0, "live_preview_interaction_message", true);
    }


    public static boolean isExtendedMode() {
        if (getInteractionMode() != 4) {
            return getInteractionMode() == 5;
        }

        return true;
    }


    public static boolean isGameMode() {
        if (getInteractionMode() != 2) {
            return getInteractionMode() == 3;
        }

        return true;
    }
}
