/*
 * Reports whether bit 4 is set in the is_downgrade_opt value; a stored 3 gives false, while 4 or
 * the default 2047 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBitFourCheck extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBitFour;
        return (flags & bit) == bit;
    }

    public DowngradeBitFourCheck() {
        super(0);
    }
}
