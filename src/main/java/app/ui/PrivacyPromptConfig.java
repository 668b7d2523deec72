/*
 * Copies the batch-update, prompt and prompt-type keys from PrivacyServiceLocator.privacyApi once,
 * when the class is initialized.
 */
package app.ui;

public final class PrivacyPromptConfig {
    public static final PrivacyPromptConfig INSTANCE = new PrivacyPromptConfig();
    public static final String batchUpdateKey = PrivacyServiceLocator.privacyApi.userSettingBatchUpdateApi;
    public static final String promptKey = PrivacyServiceLocator.privacyApi.promptKey;
    public static final String promptTypeKey = PrivacyServiceLocator.privacyApi.promptTypeKey;
}
