/*
 * NpsSurveyDismissCallback calls attachFragment on render, and NpsSurveyCallback calls dismiss
 * once the sheet shows.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface SurveyContainerCallback {
    void attachFragment(Fragment fragment);

    void dismiss();
}
