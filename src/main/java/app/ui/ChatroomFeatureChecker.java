/*
 * Reports whether the feature flag is on in the current chat settings.
 */
package app.ui;

public final class ChatroomFeatureChecker {
    public static boolean isChatroomFeatureEnabled() {
        return ChatSettingsManagerHolder.getChatSettingsManager().getSettings().isFeatureEnabled();
    }
}
