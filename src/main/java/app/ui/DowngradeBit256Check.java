/*
 * Reports whether bit 256 is set in the is_downgrade_opt value; a stored 255 gives false, while
 * 256 or the default 2047 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBit256Check extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBit256;
        return (flags & bit) == bit;
    }

    public DowngradeBit256Check() {
        super(0);
    }
}
