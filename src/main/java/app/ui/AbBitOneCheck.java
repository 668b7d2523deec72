/*
 * Reports whether bit 1 of the shared feed_assem_performance_opt value is set; for example 3 gives
 * true and 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbBitOneCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        AbFlagsHolder.instance.getClass();
        int flags = ((Number) AbFlagsHolder.abFlagsLazy.getValue()).intValue();
        return (flags & 1) == 1;
    }

    public AbBitOneCheck() {
        super(0);
    }
}
