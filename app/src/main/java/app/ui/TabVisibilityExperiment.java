/*
 * Lazy-value supplier that reads the tab visibility logging experiment from the primary settings
 * provider. Any exception from the lookup reaches the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabVisibilityExperiment extends Lambda implements Function0 {
    public TabVisibilityExperiment() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntExperimentValue(0x7C00, 0, "log_top_tab_visibility_exp", true);
    }
}
