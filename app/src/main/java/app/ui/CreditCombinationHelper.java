package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CreditCombinationHelper {
    public static final boolean isCreditCombinationOptEnabled() {
        // getClass() only ensures the settings instance is present
        SettingsManager.getInstance().getClass();
        // The flag defaults to true when the setting gives no value.
        return SettingsManager.getBooleanValue("ecom_credit_combination_method_opt", true);
    }
}
