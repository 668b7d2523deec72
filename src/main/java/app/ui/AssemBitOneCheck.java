/*
 * Reports whether the mask in AssemPerfFlagsHolder.assemBitOne, which is 1, is set in
 * assem_performance_opt; for example 5 gives true and 4 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemBitOneCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        AssemPerfFlagsHolder.instance.getClass();
        int flags = AssemPerfFlagsHolder.getAssemPerfOpt();
        int bit = AssemPerfFlagsHolder.assemBitOne;
        return (flags & bit) == bit;
    }

    public AssemBitOneCheck() {
        super(0);
    }
}
