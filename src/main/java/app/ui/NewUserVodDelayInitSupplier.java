/*
 * Supplies an int experiment value that it reads by key from the primary settings provider;
 * ExperimentHolder4.newUserVodDelayInit wraps this supplier.
 */
package app.ui;

import com.bytedance.ies.abmock.ClientExpManager;

import kotlin.jvm.functions.Function0;

public final class NewUserVodDelayInitSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // The result is returned as a boxed Integer; the catch handles Exceptions only, so an
        // Error from getInt still propagates.
        int intValue = 0;
        try {
            intValue = SettingsManager2.getPrimaryProvider()
                    .getInt(ClientExpManager.new_user_vod_opt_delay_init_exp(), "new_user_vod_opt_delay_init_exp", true);
        } catch (Exception e) {
            // falls back to 0 when the experiment value cannot be read
        }
        return intValue;
    }

    public NewUserVodDelayInitSupplier() {
        super(0);
    }
}
