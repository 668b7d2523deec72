/*
 * Reports whether bit 512 is set in the is_downgrade_opt value; a stored 511 gives false, while
 * 512 or the default 2047 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBit512Check extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBit512;
        return (flags & bit) == bit;
    }

    public DowngradeBit512Check() {
        super(0);
    }
}
