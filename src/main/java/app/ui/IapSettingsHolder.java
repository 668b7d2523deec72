/*
 * Keeps parsed in-app purchase settings in step with a JSON string from the money platform
 * provider, and parses again only when that string changes.
 */
package app.ui;

import com.bytedance.globalpayment.payment.common.lib.model.setting.IAPSettingConfiguration;
import com.google.gson.Gson;

public final class IapSettingsHolder {
    public IAPSettingConfiguration settings;
    public String cachedJson;
    public final IapMoneyPlatformProvider source;

    public IapSettingsHolder() {
        // The source and a non-null cached string must both be set before refresh runs below.
        this.source = DefaultIapMoneyPlatformProvider.INSTANCE;
        this.cachedJson = "";
        this.settings = new IAPSettingConfiguration();
        refresh();
    }

    public final void refresh() {
        String currentJson = this.source.getMoneyPlatform();
        // A null settings object, which Gson returns for empty JSON, forces a new parse even when
        // the string has not changed.
        if (this.cachedJson.equals(currentJson) && this.settings != null) {
            return;
        }

        this.cachedJson = currentJson;
        Gson gson = new Gson();
        try {
            this.settings = (IAPSettingConfiguration) gson.fromJson(this.cachedJson, IAPSettingConfiguration.class);
        } catch (Exception e) {
            // Malformed JSON leaves a default configuration in place but still caches that string,
            // so it is not parsed again until the string changes.
            this.settings = new IAPSettingConfiguration();
        }
    }
}
