/*
 * True when bit 2 of LogFlagsHolder.getFlags() is set; for example, flags 6 gives 6 & 2 = 2, which
 * is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogFlagTwoSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (LogFlagsHolder.getFlags() & 2) != 0;
    }

    public LogFlagTwoSupplier() {
        super(0);
    }
}
