/*
 * Supplier that returns Boolean true unless the app config's device isPad value is exactly 1,
 * reading the config on each invoke.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class IsNotPadLazy extends Lambda implements Function0 {
    public IsNotPadLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int isPad = AppConfigHolder5.INSTANCE.getConfig().getDevice().isPad();
        boolean notPad;
        // Only 1 counts as a pad: 1 gives false, while 0, 2 or any other int give true.
        if (isPad == 1) {
            notPad = false;
        } else {
            notPad = true;
        }
        return Boolean.valueOf(notPad);
    }
}
