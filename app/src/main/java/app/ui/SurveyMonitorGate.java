/*
 * Exposes through isEnabled whether survey_monitor equals 1, as computed by SurveyMonitorSupplier
 * and held in a Lazy.
 */
package app.ui;

import kotlin.Lazy;

public final class SurveyMonitorGate {

    public static final Lazy valueLazy = LazyFactory.lazy(new SurveyMonitorSupplier());

    public static final boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
