/*
 * Collects lazy wrappers for the assem and feed bit flags; the first two wrap AssemBitOneFlag and
 * AssemBitTwoFlag, which yield FlagGateFactory gates, while the rest wrap direct checks that yield
 * Booleans.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExperimentFlags24 {
    public static final LazyValue assemBitOneFlag = LazyFactory2.lazy((Function0)(new AssemBitOneFlag()));
    public static final LazyValue assemBitTwoFlag = LazyFactory2.lazy((Function0)(new AssemBitTwoFlag()));
    public static final LazyValue assemBitFourFlag = LazyFactory2.lazy((Function0)(new AssemBitFourCheck()));
    public static final LazyValue assemBitEightFlag = LazyFactory2.lazy((Function0)(new AssemBitEightCheck()));
    public static final LazyValue assemBitSixteenFlag = LazyFactory2.lazy((Function0)(new AssemBitSixteenCheck()));
    public static final LazyValue abBitOneFlag = LazyFactory2.lazy((Function0)(new AbBitOneCheck()));
    public static final LazyValue abBitTwoFlag = LazyFactory2.lazy((Function0)(new AbBitTwoCheck()));
}
