/*
 * True only when the preload mode is exactly 1; modes 0 and 2 both give false.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class PreloadEnabledProvider extends _0mlQ implements Function0<Boolean> {

    public PreloadEnabledProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return ((Number) LaunchExperimentFlags.preloadMode.getValue()).intValue() == 1;
    }
}
