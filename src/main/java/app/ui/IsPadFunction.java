/*
 * No-argument Kotlin function that reports, as a boxed Boolean, whether the device config marks a
 * pad.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsPadFunction extends BaseLambda implements Function0 {
    public IsPadFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Only an isPad value of exactly 1 is treated as a pad.
        return AppConfigHolder.INSTANCE.getAppConfig().getDeviceConfig().isPad() == 1;
    }
}
