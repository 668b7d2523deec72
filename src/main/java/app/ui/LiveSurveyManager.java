/*
 * Implements the survey host by delegating to the lite live service and the survey settings. Every
 * method except isSurveyEnabled looks up the lite service on each call and degrades quietly when
 * it, or the object it should supply, is absent: dismiss and addInnerWatchRoom do nothing,
 * getSurveyStates returns an empty list, and hasSurveyRecord returns false.
 */
package app.ui;

import com.bytedance.android.live.base.model.LiveSurveyState;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting;

import java.util.List;

public final class LiveSurveyManager implements LiveSurveyHost {
    /**
     * Shared single instance; the class holds no fields of its own, so all state lives behind the
     * lite service.
     */
    public static final LiveSurveyManager INSTANCE = new LiveSurveyManager();

    @Override // app.ui.LiveSurveyHost
    public final void dismiss() {
        SurveyFeatureController surveyFeatureController;
        LiveService liteService = Live.getLiteService();
        // Dismissal only resets the feature controller's listeners; stored survey states are not
        // touched.
        if (liteService != null && (surveyFeatureController = liteService.getSurveyFeatureController()) != null) {
            surveyFeatureController.reset();
        }
    }

    @Override // app.ui.LiveSurveyHost
    public final List<LiveSurveyState> getSurveyStates() {
        LiveSurveyStateStore liveSurveyStateStore;
        LiveService liteService = Live.getLiteService();
        List list = (liteService == null || (liveSurveyStateStore = liteService.getLiveSurveyStateStore()) == null) ? null : liveSurveyStateStore.getSurveyStates();
        // Callers never receive null, since a missing service or store yields the shared empty
        // list.
        return list == null ? EmptyListHolder.INSTANCE : list;
    }

    @Override // app.ui.LiveSurveyHost
    public final boolean hasSurveyRecord() {
        LiveService liveService = Live.getLiteService();
        LiveSurveyStateStore liveSurveyStateStore = liveService == null ? null : liveService.getLiveSurveyStateStore();
        // False both when there is no record and when the store cannot be reached.
        return liveSurveyStateStore != null && liveSurveyStateStore.hasSurveyRecord();
    }

    @Override // app.ui.LiveSurveyHost
    public final boolean isSurveyEnabled() {
        LiveSurveyFeaturesSetting liveSurveyFeaturesSetting = LiveSurveyFeaturesSetting.INSTANCE;
        // Enabled if any one of the three survey kinds is switched on in settings, with no service
        // lookup.
        return liveSurveyFeaturesSetting.enableGlobalSurvey() || liveSurveyFeaturesSetting.enableFullScreenSurvey() || liveSurveyFeaturesSetting.enableLightSurvey();
    }

    @Override // app.ui.LiveSurveyHost
    public final void addInnerWatchRoom(String str) {
        SurveyFeatureController surveyFeatureController;
        LiveService liteService = Live.getLiteService();
        if (liteService == null || (surveyFeatureController = liteService.getSurveyFeatureController()) == null) {
            return;
        }
        surveyFeatureController.addInnerWatchRoom(str);
    }
}
