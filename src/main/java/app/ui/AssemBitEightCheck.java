/*
 * Reports whether bit 8 of the assem_performance_opt value from AssemPerfFlagsHolder is set; for
 * example 12 gives true and 7 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemBitEightCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        AssemPerfFlagsHolder.instance.getClass();
        int flags = AssemPerfFlagsHolder.getAssemPerfOpt();
        return (flags & 8) == 8;
    }

    public AssemBitEightCheck() {
        super(0);
    }
}
