/*
 * Tracks the survey widget on the preview feed in the same way, building parameter maps with
 * EventParams and sending them through EventLogger. onShow first clears the widget's survey type
 * and marks its survey state inactive. If onNotify stamped surveyStartTime, it then logs
 * exit_secondary_survey with timing and option data, reports the secondary answer change and zeros
 * the stamp. onNotify records the start time and logs secondary_survey_notify.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.LiveSurveyWidgetV2

class PreviewSurveyExitTracker(val widget: LiveSurveyWidgetV2) : SurveyLogListener {

    override fun onShow(params: Map<String, String>) {
        // These resets run before the null check, so the widget leaves the active survey state
        // even without a view model.
        widget.surveyType = SurveyType.NULL
        widget.surveyViewModel?.surveyState?.active = false
        val viewModel = widget.surveyViewModel
        if (viewModel != null) {
            if (viewModel.surveyStartTime > 0L) {
                // Duration is elapsed realtime since the notify, e.g. a stamp at 10000 and now
                // 13000 gives 3000 ms.
                viewModel.surveyDuration = SystemClock.elapsedRealtime() - viewModel.surveyStartTime
                val event = EventParams()
                viewModel.fillCommonParams(event)
                event.putAllMap(params)
                event.putSanitized("survey_page", "secondary")
                val settingTime = viewModel.currentSurvey?.showMode?.showDurationMs ?: 0L
                event.putDouble(settingTime, "setting_time")
                event.putDouble(viewModel.surveyDuration, "secondary_stay_time")
                // stay_time is page display time plus the measured survey duration.
                event.putDouble(viewModel.pageDisplayTime + viewModel.surveyDuration, "stay_time")
                event.putObject(viewModel.selectedOptions?.optionId, "option_id")
                event.putSanitized(
                    "secondary_option_id",
                    viewModel.secondQuestions.joinToString(
                        ",",
                        transform = { it.optionId.toString() },
                    ),
                )
                val ids = viewModel.secondQuestions.map { it.optionId }
                event.putSanitized("result", ids.joinToString(","))
                event.putObject(viewModel.selectedOptions?.position, "position_id_submit_option")
                EventLogger.trackEventAll("exit_secondary_survey", event.params)
                viewModel.reportSecondaryAnswerChange()
                // Zeroing the stamp allows one exit event per notify.
                viewModel.surveyStartTime = 0L
            }
        }
    }

    override fun onNotify(params: Map<String, String>) {
        val viewModel = widget.surveyViewModel
        if (viewModel != null) {
            viewModel.surveyStartTime = SystemClock.elapsedRealtime()
            val event = EventParams()
            viewModel.fillCommonParams(event)
            event.putAllMap(params)
            event.putSanitized("survey_page", "secondary")
            EventLogger.trackEventAll("secondary_survey_notify", event.params)
        }
    }
}
