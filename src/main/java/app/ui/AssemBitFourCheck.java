/*
 * Reports whether bit 4 of the assem_performance_opt value from AssemPerfFlagsHolder is set; for
 * example 5 gives true and 3 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemBitFourCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        AssemPerfFlagsHolder.instance.getClass();
        int flags = AssemPerfFlagsHolder.getAssemPerfOpt();
        return (flags & 4) == 4;
    }

    public AssemBitFourCheck() {
        super(0);
    }
}
