/*
 * Binds a rating-style survey question. It finds the rating view and the two end labels once,
 * submits each newly selected rating through the listener with the questionnaire's problem_id, and
 * labels the ends with the texts of the last options scored "5" and "1".
 */
package app.ui

import android.view.ViewStub

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class FeelgoodSurveyRatingHolder(
    val listener: SurveyListener,
    stub: ViewStub,
) : SurveyViewHolderBase(stub, R.layout.f83) {
    var ratingView: RatingView? = null
    var maxLabel: TuxTextView? = null
    var minLabel: TuxTextView? = null

    override fun bindModel(data: SurveyViewData) {
        if (ratingView == null) {
            ratingView = view?.findViewById(R.id.vam)
        }
        if (maxLabel == null) {
            maxLabel = view?.findViewById(R.id.ywg)
        }
        if (minLabel == null) {
            minLabel = view?.findViewById(R.id.yij)
        }
        view?.let { ViewVisibility.setVisibility(0, it) }

        // The baseline is the view's current value, or 0 without a view. The listener captures it,
        // so picking the value already held does not resubmit. Each bind installs a fresh listener
        // and resets the baseline.
        var selectedValue = ratingView?.value ?: 0
        ratingView?.setOnValueSelectedListener { _, value ->
            if (value != selectedValue) {
                selectedValue = value
                listener.onBacklogSurveySubmit(data.surveyModel?.questionnaire?.problem_id, selectedValue.toString(), -1, null)
            }
        }

        maxLabel?.text = data.surveyModel?.questionnaire?.let {
            QuestionnaireOptions.getOptions(it)
        }?.lastOrNull {
            it.score == "5"
        }?.text

        minLabel?.text = data.surveyModel?.questionnaire?.let {
            QuestionnaireOptions.getOptions(it)
        }?.lastOrNull {
            it.score == "1"
        }?.text
    }
}
