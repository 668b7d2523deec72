/*
 * Lambda that reads the Fresco pure TTNet experiment integer for FrescoPureTtnetHolder, returning
 * it boxed, or 0 when the read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FrescoPureTtnetProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getInt(
                    31744,
                    0,
                    "enable_fresco_pure_ttnet_exp",
                    true
            );
            return value;
        } catch (Exception e) {
            // 0 is also the value the read passes alongside the key.
            return 0;
        }
    }

    public FrescoPureTtnetProvider() {
        super(0);
    }
}
