package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

/**
 * In internal builds a cold-boot experiment value of 0 is treated as 1; otherwise the raw value is used.
 */
public final class PreloadModeProvider extends _0mlQ implements Function0<Integer> {

    public PreloadModeProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // With no experiment set, or a failed read, internal builds fall back to mode 1, which
        // turns preloading on.
        if (LogConfig.isInternalBuild() && ((Number) LaunchExperimentFlags.coldBootPreloadValue.getValue()).intValue() == 0) {
            return 1;
        }
        return ((Number) LaunchExperimentFlags.coldBootPreloadValue.getValue()).intValue();
    }
}
