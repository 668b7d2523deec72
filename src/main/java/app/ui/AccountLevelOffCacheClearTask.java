/*
 * Task that, when run, clears the stored agreement record under the account_level_off key through
 * PrivacySettingsRepository.
 */
package app.ui;

public final class AccountLevelOffCacheClearTask implements ActionTask {
    public static final AccountLevelOffCacheClearTask INSTANCE = new AccountLevelOffCacheClearTask();

    @Override
    public final void run() {
        PrivacySettingsRepository.INSTANCE.getClass();
        PrivacySettingsRepository.clearRecord("account_level_off");
    }
}
