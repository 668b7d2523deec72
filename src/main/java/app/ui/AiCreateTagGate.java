/*
 * Reads its setting anew on each call and needs ActiveStateGate.isSettingOn as well; the second
 * check runs only if the first passes.
 */
package app.ui;

public final class AiCreateTagGate {

    public static final boolean isEnabled() {
        return AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_enable_new_video_ai_create_tag", true, false) && ActiveStateGate.isSettingOn();
    }
}
