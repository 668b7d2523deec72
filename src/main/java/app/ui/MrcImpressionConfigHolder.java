/*
 * Holds a default MRCImpressionOptimizeConfig with all three flags false, a lazy value from an
 * ArrayLookup entry, and enableIgnorePiv copied from that lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.measurement.mrc.experiment.MRCImpressionOptimizeConfig;

public final class MrcImpressionConfigHolder {
    public static final MRCImpressionOptimizeConfig config = new MRCImpressionOptimizeConfig(false, false, false);
    public static final DeferredValue2 deferredConfig = LazyFactory2.lazy(ArrayLookup.get(271));
    /**
     * Calling getValue here forces the lazy value while the class initializes.
     */
    public static final boolean enableIgnorePiv = ((MRCImpressionOptimizeConfig)deferredConfig.getValue()).enableIgnorePiv;

    static {
        MRCImpressionOptimizeConfig value = (MRCImpressionOptimizeConfig)deferredConfig.getValue();
        MRCImpressionOptimizeConfig value1 = (MRCImpressionOptimizeConfig)deferredConfig.getValue();
    }
}
