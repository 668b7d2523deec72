/*
 * Reports whether bit 16 of the assem_performance_opt value from AssemPerfFlagsHolder is set; for
 * example 48 gives true and 15 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemBitSixteenCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        AssemPerfFlagsHolder.instance.getClass();
        int flags = AssemPerfFlagsHolder.getAssemPerfOpt();
        return (flags & 16) == 16;
    }

    public AssemBitSixteenCheck() {
        super(0);
    }
}
