/*
 * Finds a feedback delay in milliseconds in the RealtimeFeedbackModel tables and returns -1 when
 * no entry matches.
 */
package app.ui

import com.ss.android.ugc.aweme.plugin.realtimefeedbackexperiment.RealtimeFeedbackInterceptor

object RealtimeFeedbackUtils {
    @JvmStatic
    fun getFeedbackDelayMs(type: String?, surveyKey: String?, extraMs: String?): Int {
        // For exit_survey, the delay is the surveyKey's seconds times 1000 plus extraMs: 5 and
        // "300" give 5300, and a null or unparsable extraMs adds 0. Any other type, including
        // null, reads sceneDelayMs directly.
        if (type == "exit_survey") {
            if (surveyKey != null) {
                val value = RealtimeFeedbackInterceptor.RealtimeFeedbackModel.exitSurveyDelaySeconds[surveyKey]
                if (value != null) {
                    val extra = (if (extraMs != null) NumberParser.parseIntOrNull(extraMs) else null) ?: 0
                    return value * 1000 + extra
                }
            }
        } else {
            val valueInt = RealtimeFeedbackInterceptor.RealtimeFeedbackModel.sceneDelayMs[type]
            if (valueInt != null) {
                return valueInt
            }
        }
        return -1
    }
}
