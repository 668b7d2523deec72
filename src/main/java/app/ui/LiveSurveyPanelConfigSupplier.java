/*
 * Each invoke builds a new component description for the survey panel background on the live
 * preview card, scoped to FYP, reacting to touch, with its boolean option true.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class LiveSurveyPanelConfigSupplier extends _0mlQ implements Function0 {
    public LiveSurveyPanelConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("LiveSurveyWidget/background_survey_panel", "sam.river.1000", Collections.singletonList(FeedScene.FYP), "live survey on live preview card", Collections.singletonList(EventType.ON_TOUCH_LISTENER), true, 64);
    }
}
