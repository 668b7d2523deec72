/*
 * Logs survey lifecycle events for the light survey route widget through its view model, and
 * onNotify and onShow are meant to be used as a pair. onNotify stamps surveyStartTime with the
 * elapsed-realtime clock and sends a notify event. onShow posts a LightSurveyRouteEvent on the
 * widget's data channel. If a start time was stamped, onShow then sends an exit event with
 * durations and chosen option ids and clears the stamp. The stamped start time is the state the
 * two calls share, so each onNotify leads to at most one exit event.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.chatroom.widget.survey.event.LightSurveyRouteEvent
import com.bytedance.android.livesdk.chatroom.widget.survey.widget.LightSurveyRouteWidget

class LightSurveyRouteTracker(val widget: LightSurveyRouteWidget) : SurveyLogListener {

    override fun onShow(params: Map<String, String>) {
        // The route event is posted with SurveyType.NULL before the view-model check, so it goes
        // out even when the view model is null or no start time was stamped.
        widget.dataChannel?.put(LightSurveyRouteEvent::class.java, SurveyRequestParams(SurveyType.NULL, logParams = params))
        val viewModel = widget.viewModel
        if (viewModel != null) {
            // Zero means no pending notify, and only a stamped start time yields a duration and an
            // exit event.
            if (viewModel.surveyStartTime > 0L) {
                viewModel.surveyDuration = SystemClock.elapsedRealtime() - viewModel.surveyStartTime
                val event = LiveEventFactory.createEvent("livesdk_exit_survey")
                viewModel.addCommonParams(event)
                event.startEvent()
                event.putAllParams(params)
                event.putValue("secondary", "survey_page")
                val survey = viewModel.currentSurvey
                // A missing survey or show mode falls back to 0 for the configured display time.
                val settingTime = survey?.showMode?.showDurationMs ?: 0L
                event.putValue(settingTime, "setting_time")
                event.putValue(viewModel.surveyDuration, "secondary_stay_time")
                // Total stay time adds page time to survey time, e.g. 4000 ms on the page plus
                // 2500 ms in the survey gives 6500.
                event.putValue(viewModel.pageDisplayTime + viewModel.surveyDuration, "stay_time")
                event.putValue(viewModel.selectedOptions?.optionId, "option_id")
                event.putValue(
                    viewModel.secondQuestions.joinToString(
                        ",",
                        transform = { it.optionId.toString() },
                    ),
                    "secondary_option_id",
                )
                val ids = viewModel.secondQuestions.map { it.optionId }
                event.putValue(ids.joinToString(","), "result")
                event.putValue(viewModel.selectedOptions?.position, "position_id_submit_option")
                event.send()
                viewModel.reportChangeSecondaryAnswer()
                // Resetting to zero stops a second onShow from logging another exit until onNotify
                // stamps a new start.
                viewModel.surveyStartTime = 0L
            }
        }
    }

    override fun onNotify(params: Map<String, String>) {
        val viewModel = widget.viewModel
        if (viewModel != null) {
            viewModel.surveyStartTime = SystemClock.elapsedRealtime()
            val event = LiveEventFactory.createEvent("livesdk_survey_notify")
            viewModel.addCommonParams(event)
            event.startEvent()
            event.putAllParams(params)
            event.putValue("secondary", "survey_page")
            event.send()
        }
    }
}
