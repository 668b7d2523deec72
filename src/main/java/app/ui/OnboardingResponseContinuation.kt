/*
 * Stores a fetched onboarding response in the view model's state through a copy that replaces only
 * the response field.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TakoOnBoardingResponse
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel

class OnboardingResponseContinuation(private val model: TakoOnboardingViewModel,
    private val response: TakoOnBoardingResponse) {

    suspend operator fun invoke() {
        TraceLogger.begin("TakoOnboardingViewModel@e0ae.fetchOnboardingClickData$1$1")
        // Setting state first means the pending callbacks run only after the response is in place.
        model.setStateImmediate { copy(response = response) }

        // Run the callbacks that were waiting for the onboarding data
        for (pending in model.pendingCallbacks) {
            pending.invoke()
        }

        TraceLogger.end("TakoOnboardingViewModel@e0ae.fetchOnboardingClickData$1$1")
    }
}
