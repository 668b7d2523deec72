/*
 * Reports whether bit 128 is set in the is_downgrade_opt value; a stored 127 gives false, while
 * 128 or the default 2047 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBit128Check extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBit128;
        return (flags & bit) == bit;
    }

    public DowngradeBit128Check() {
        super(0);
    }
}
