/*
 * Logs a more-feedback click through the view model's logger, skipped when the logger is null. It
 * then emits true on moreFeedbackFlow, suspending until the emit completes, inside a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM

suspend fun moreFeedbackBtnClick(vm: AdFollowUpAceSurveyVM) {
    TraceSection.begin("AdFollowUpAceSurveyVM@3980.moreFeedbackBtnClick\$1")

    vm.eventLogger?.logAd(AceSurveyLogType.MORE_FEEDBACK_CLICK)
    vm.moreFeedbackFlow.emit(true)

    TraceSection.end("AdFollowUpAceSurveyVM@3980.moreFeedbackBtnClick\$1")
}
