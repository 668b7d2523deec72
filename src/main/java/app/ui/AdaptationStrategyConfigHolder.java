/*
 * Holds a default strategy config built from fixed values, plus a lazily resolved config supplied
 * by StrategyConfigSupplier. The static initializer resolves the lazy value once and copies five
 * of its fields into static finals, which stay fixed after the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.OptimizeVideoAdaptationStrategySettingsConfig;

public final class AdaptationStrategyConfigHolder {
    public static final OptimizeVideoAdaptationStrategySettingsConfig config;
    public static final DeferredValue2 configLazy;
    public static final boolean enableSurveyTopMargin;
    public static final boolean enableTopTabTransparent;
    public static final float highLossMax;
    public static final float lowLossMax;
    public static final float middleLossMax;

    static {
        Object o = AdaptationStrategyConfigHolder.config;
        // This must be assigned before configLazy is first read, because StrategyConfigSupplier
        // returns this object as its default and fallback.
        config = new OptimizeVideoAdaptationStrategySettingsConfig(0.1f, 0.15f, 0.2f, true, true, true);
        configLazy = LazyFactory2.create(new StrategyConfigSupplier());

        // The first getConfig call runs the supplier during class loading; later calls reuse the
        // cached lazy value.
        lowLossMax = getConfig().low_loss_max;
        middleLossMax = getConfig().middle_loss_max;
        highLossMax = getConfig().high_loss_max;
        getConfig();
        enableSurveyTopMargin = getConfig().enable_survey_top_margin;
        enableTopTabTransparent = getConfig().enable_top_tab_transparent;
    }

    public static OptimizeVideoAdaptationStrategySettingsConfig getConfig() {
        return (OptimizeVideoAdaptationStrategySettingsConfig) configLazy.getValue();
    }
}
