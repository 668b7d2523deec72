/*
 * Returns the boolean setting ecom_smart_check_event_setting from the primary provider; unlike the
 * ec_ flags, any exception from the provider propagates to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class EcomSmartCheckEventSetting extends LambdaBase implements Function0 {
        public EcomSmartCheckEventSetting() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "ecom_smart_check_event_setting", true, false);
        }
    }
