/*
 * Reports whether bit 8 is set in the is_downgrade_opt value; a stored 7 gives false, while 8 or
 * the default 2047 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBitEightCheck extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBitEight;
        return (flags & bit) == bit;
    }

    public DowngradeBitEightCheck() {
        super(0);
    }
}
