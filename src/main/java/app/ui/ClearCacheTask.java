/*
 * Task that, when run, clears the privacy settings cache entry for the key given at construction.
 * Resolving the repository first triggers PrivacyInit.init on the first access.
 */
package app.ui;

public final class ClearCacheTask implements Task5 {
    public final String key;

    public ClearCacheTask(String str) {
        this.key = str;
    }

    @Override
    public final void run() {
        PrivacySettingsManager settingsRepository = PrivacyInit.getSettingsRepository();
        String str = this.key;
        settingsRepository.getClass();
        PrivacySettingsManager.clearCache(str);
    }
}
