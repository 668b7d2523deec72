/*
 * Reports whether bit 16 is set in the is_downgrade_opt value; a stored 15 gives false, while 16
 * or the default 2047 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBitSixteenCheck extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBitSixteen;
        return (flags & bit) == bit;
    }

    public DowngradeBitSixteenCheck() {
        super(0);
    }
}
