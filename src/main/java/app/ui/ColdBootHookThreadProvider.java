/*
 * Lambda that reads the cold boot hook thread create switch through getIntValue, passing 0 and 2
 * before the key, and returns 0 if the read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootHookThreadProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getIntValue(
                    31744,
                    0,
                    2,
                    "cold_boot_hook_thread_create_switch",
                    true
            );
            // The int is boxed to Integer because invoke returns Object.
            return value;
        } catch (Exception e) {
            return 0;
        }
    }

    public ColdBootHookThreadProvider() {
        super(0);
    }
}
