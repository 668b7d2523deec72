/*
 * True when bit 8 of LogFlagsHolder.getFlags() is set; for example, flags 12 gives 12 & 8 = 8,
 * which is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogFlagEightSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (LogFlagsHolder.getFlags() & 8) != 0;
    }

    public LogFlagEightSupplier() {
        super(0);
    }
}
