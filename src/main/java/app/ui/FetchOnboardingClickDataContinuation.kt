/*
 * Fetches onboarding click data for a key, value and position, then passes the response on to be
 * stored in the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel

class FetchOnboardingClickDataContinuation(private val key: String, private val value: String,
    private val position: Int, private val model: TakoOnboardingViewModel) {

    suspend operator fun invoke() {
        TraceLogger.begin("TakoOnboardingViewModel@e0ae.fetchOnboardingClickData$1")
        val response = TakoRepository.fetchClickData(key, value, position)
        // The response is passed in at construction, so the fetch finishes before this launch.
        CoroutineLauncher.runOn(IoDispatcher.dispatcher, OnboardingResponseContinuation(model, response))

        TraceLogger.end("TakoOnboardingViewModel@e0ae.fetchOnboardingClickData$1")
    }
}
