/*
 * Fetches the disable_survey integer with safeIntValue on SettingsManager2's primary provider;
 * each invoke repeats the lookup, so callers go through DisableSurveyFlag's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableSurveyProvider extends Lambda<Integer> implements Function0<Integer> {
    public DisableSurveyProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "disable_survey", true);
    }
}
