/*
 * True when bit 1 of LogFlagsHolder.getFlags() is set; for example, flags 12 gives 12 & 1 = 0,
 * which is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogFlagOneSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (LogFlagsHolder.getFlags() & 1) != 0;
    }

    public LogFlagOneSupplier() {
        super(0);
    }
}
