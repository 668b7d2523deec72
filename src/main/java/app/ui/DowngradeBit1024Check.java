/*
 * Reports whether bit 1024 is set in the is_downgrade_opt value; with nothing stored the default
 * 2047 includes it, so this gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBit1024Check extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBit1024;
        return (flags & bit) == bit;
    }

    public DowngradeBit1024Check() {
        super(0);
    }
}
