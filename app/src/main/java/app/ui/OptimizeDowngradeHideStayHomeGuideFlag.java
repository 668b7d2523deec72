/*
 * Reads the optimize_downgrade_hide_stay_home_guide setting from SettingsManager2 whenever invoke
 * runs; OptimizeDowngradeHideStayHomeGuideHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptimizeDowngradeHideStayHomeGuideFlag extends Lambda implements Function0 {
    public OptimizeDowngradeHideStayHomeGuideFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "optimize_downgrade_hide_stay_home_guide", true, false);
    }
}
