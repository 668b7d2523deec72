/*
 * Survey host that reports no surveys, disabled and not showing, and whose dismiss and event
 * methods ignore their input.
 */
package app.ui;

import com.bytedance.android.live.base.model.LiveSurveyState;

import java.util.List;

public final class EmptyLiveSurveyProvider implements LiveSurveyHost {
    @Override // app.ui.LiveSurveyHost
    public final void dismiss() {
    }

    @Override // app.ui.LiveSurveyHost
    public final List<LiveSurveyState> getSurveyStates() {
        // Hands back the shared EmptyItemList instance on every call, so no list is allocated per
        // call.
        return EmptyItemList.INSTANCE;
    }

    @Override // app.ui.LiveSurveyHost
    public final boolean isSurveyEnabled() {
        return false;
    }

    @Override // app.ui.LiveSurveyHost
    public final boolean isSurveyShowing() {
        return false;
    }

    @Override // app.ui.LiveSurveyHost
    public final void onSurveyEvent(String str) {
    }
}
