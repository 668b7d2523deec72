/*
 * Contract for showing a survey on a fragment from an n payload, a survey model and a string map,
 * plus a hook for dismissal.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.google.gson.n;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;

import java.util.Map;

public interface FeelgoodSurveyLauncher {
    void onDismiss();

    void showSurvey(Fragment fragment, n nVar, FeelgoodSurveyModel feelgoodSurveyModel, Map<String, String> map);
}
