/*
 * Collects the view model's profile repository flow into a dispatcher bound to that view model,
 * inside a trace section; if the repository or its flow is missing, the section ends without
 * collecting anything.
 */
package app.ui

import Y.CollectorDispatcher

import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterViewModel

class AITheaterPreparedCollector(
    private val viewModel: EditProfileAITheaterViewModel
) {

    suspend fun invoke() {
        TraceSection.begin("EditProfileAITheaterViewModel@2219.onPrepared\$1")
        val repository = viewModel.profileRepository
        if (repository != null) {
            val flow = repository.getFlow()
            if (flow != null) {
                flow.collect(CollectorDispatcher(viewModel, 13))
            }
        }
        TraceSection.end("EditProfileAITheaterViewModel@2219.onPrepared\$1")
    }
}
