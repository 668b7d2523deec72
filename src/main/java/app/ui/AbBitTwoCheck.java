/*
 * Reports whether bit 2 of the shared feed_assem_performance_opt value is set; for example 6 gives
 * true and 5 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbBitTwoCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        AbFlagsHolder.instance.getClass();
        int flags = ((Number) AbFlagsHolder.abFlagsLazy.getValue()).intValue();
        return (flags & 2) == 2;
    }

    public AbBitTwoCheck() {
        super(0);
    }
}
