/*
 * Turns the survey_monitor integer from the primary provider into a Boolean that is true only when
 * the value equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurveyMonitorSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "survey_monitor", true) == 1;
    }

    public SurveyMonitorSupplier() {
        super(0);
    }
}
