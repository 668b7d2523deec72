/*
 * Contract for a live survey: enabled and showing checks, entry method input, dismissal and the
 * list of survey states.
 */
package app.ui;

import com.bytedance.android.live.base.model.LiveSurveyState;

import java.util.List;

public interface LiveSurveyHost {
    boolean isSurveyEnabled();

    void setEnterMethod(String enterMethod);

    boolean isSurveyShowing();

    void dismiss();

    List<LiveSurveyState> getSurveyStates();
}
