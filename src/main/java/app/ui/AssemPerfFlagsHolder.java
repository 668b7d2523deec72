/*
 * Shares one lazily wrapped assem_performance_opt value, loaded by AssemPerfOptLoader, which each
 * AssemBit check reads through getAssemPerfOpt as an unboxed int.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemPerfFlagsHolder {
    public static final AssemPerfFlagsHolder instance = new AssemPerfFlagsHolder();
    public static final int assemBitOne = 1;
    public static final LazyValue assemPerfOptLazy = LazyFactory2.lazy((Function0)(new AssemPerfOptLoader()));

    public static int getAssemPerfOpt() { return ((Number) assemPerfOptLazy.getValue()).intValue(); }
}
