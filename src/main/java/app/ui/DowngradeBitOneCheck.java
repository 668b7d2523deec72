/*
 * Reports whether bit 1 is set in the is_downgrade_opt value; a stored 2 gives false, while 1 or
 * the default 2047 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeBitOneCheck extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DowngradeFlagsHolder.instance.getClass();
        int flags = DowngradeFlagsHolder.getDowngradeOpt();
        int bit = DowngradeFlagsHolder.downgradeBitOne;
        return (flags & bit) == bit;
    }

    public DowngradeBitOneCheck() {
        super(0);
    }
}
