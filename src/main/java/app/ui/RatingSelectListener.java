/*
 * Handles a rating pick on a survey page by reporting the matching option key once per change in
 * value. It stores the new value in a shared IntHolder, walks the page data from model to
 * questionnaire to the option list, and forwards the rating together with that option's key to the
 * holder's reportListener. A null at any step ends the walk silently.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;

import java.util.List;

public final class RatingSelectListener implements RatingSelectedListener {
    public final FeelgoodSurveyRatingHolder holder;
    /**
     * Shared mutable cell; picking the value it already holds leaves it unchanged and reports
     * nothing.
     */
    public final IntHolder selection;
    public final WholePageSurveyData viewData;

    public RatingSelectListener(IntHolder intHolder, WholePageSurveyData wholePageSurveyData, FeelgoodSurveyRatingHolder feelgoodSurveyRatingHolder) {
        this.selection = intHolder;
        this.viewData = wholePageSurveyData;
        this.holder = feelgoodSurveyRatingHolder;
    }

    @Override
    public final void onValueSelected(int i) {
        if (this.selection.element != i) {
            // Stored before the lookups, so even when a lookup fails the value counts as selected,
            // and picking it again will not retry the report.
            this.selection.element = i;
            FeelgoodSurveyModel model = this.viewData.model;
            if (model != null) {
                FeelgoodSurveyQuestionnaire questionnaire = model.getQuestionnaire();
                if (questionnaire != null) {
                    List<FeelgoodOptionData> findOptions = SurveyQuestionFinder.findOptions(questionnaire);
                    if (findOptions != null) {
                        // Ratings are 1-based, options are 0-based
                        FeelgoodOptionData feelgoodOptionData = (FeelgoodOptionData) ListUtils17.getItem(i - 1, findOptions);
                        // Example: a rating of 3 reads the option at index 2; if getItem yields
                        // null, nothing is reported.
                        if (feelgoodOptionData != null) {
                            this.holder.reportListener.reportOption(i, feelgoodOptionData.getOptionKey());
                        }
                    }
                }
            }
        }
    }
}
