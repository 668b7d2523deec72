/*
 * Decides from a remote setting whether extra fields are shown for chat prediction.
 */
package app.ui;

public final class ChatPredictionConfig {

    public static final ChatPredictionConfig INSTANCE = new ChatPredictionConfig();

    public static boolean shouldShowAddFieldsForChatPrediction() {
        Object configResult;
        try {
            configResult = SettingsProvider.getPrimaryProvider().getConfigValue(31744, 0, "chat_show_add_fields_for_prediction", false);
            Result2.constructor_impl(configResult);
        } catch (Throwable throwable) {
            configResult = new ResultFailure(throwable);
            Result2.constructor_impl(configResult);
        }
        // A lookup that throws becomes null, which then reads as disabled.
        if (Result2.isFailure_impl(configResult)) {
            configResult = null;
        }
        Integer value = (Integer) configResult;
        // Only the integer 1 enables the feature; 0, 2 or a failed lookup all return false.
        return value != null && value == 1;
    }

}
