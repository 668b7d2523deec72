/*
 * Reports whether bit 2 of the assem_performance_opt value from AssemPerfFlagsHolder is set; for
 * example 3 gives true and 4 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemBitTwoCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        AssemPerfFlagsHolder.instance.getClass();
        int flags = AssemPerfFlagsHolder.getAssemPerfOpt();
        return (flags & 2) == 2;
    }

    public AssemBitTwoCheck() {
        super(0);
    }
}
