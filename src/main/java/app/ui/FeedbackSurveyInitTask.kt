/*
 * Loads feedback survey local data on the background dispatcher, then hands it to
 * FeedbackSurveyManager, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.survey.frequency.AwemePromptInfo
import com.ss.android.ugc.aweme.feed.survey.frequency.FeedbackSurveyLocalData

class FeedbackSurveyInitTask {

    suspend fun run() {
        val traceName = "FeedbackSurveyUtils@4f45.initFeedbackSurvey\$1"
        TraceLogger.begin(traceName)
        val dispatcher = CoroutineDispatchers.backgroundDispatcher
        val loader = FeedbackSurveyLoader(null)
        // runWith returns an untyped result that must be a Pair of local data and a prompt-info
        // array. The two casts below fail at run time if the shape differs.
        val pair = CoroutineLauncher6.runWith(dispatcher, loader) as Pair<*, *>
        val first = pair.first as FeedbackSurveyLocalData
        val second = pair.second as Array<AwemePromptInfo>
        FeedbackSurveyManager.onLocalDataLoaded(first, second)
        TraceLogger.end(traceName)
    }
}
