/*
 * Returns the creation_ai_chat_upload_input_log boolean from the primary settings provider on each
 * call.
 */
package app.ui;

public final class CreationAiChatUploadLogFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "creation_ai_chat_upload_input_log", true, true);
    }
}
