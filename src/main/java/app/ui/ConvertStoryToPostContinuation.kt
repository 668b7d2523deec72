/*
 * Converts a story into a normal post through the story API and mirrors the progress in the share
 * view model. It marks the state as converting, calls the API with the cached comment and
 * permission settings, and clears the flag on every exit after that point. Only a response that
 * carries a post stores the response and logs the success event.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.services.ExternalService
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.feed.immersive.vm.StoryToPostShareVM
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that switches a story to a normal post and reflects the progress in the view model state.
 */
class ConvertStoryToPostContinuation(
    private val aweme: Aweme?,
    private val viewModel: StoryToPostShareVM,
    private val enterFrom: String,
    private val enterMethod: String,
    private val position: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (aweme == null) return
        // A null aweme or a non-numeric aid returns before any state change, so isConverting is
        // never set.
        val storyId = aweme.aid.toLongOrNull() ?: return
        viewModel.setState { copy(aweme = aweme, isConverting = true) }
        runCatching {
            val service = ExternalService.INSTANCE
            val response = StoryApi.switchStoryToNormal(
                storyId,
                service.commentSettingCache,
                service.permissionSettingCache,
            )
            response.checkValid()
            // Because runCatching is inline, this return leaves invoke directly, which skips the
            // success log.
            if (response.aweme == null) {
                viewModel.setState { copy(aweme = aweme, isConverting = false) }
                return
            }
            viewModel.setState { copy(aweme = aweme, isConverting = false, convertResponse = response) }
            StoryToPostShareVM.logStoryToPostEvent(
                aweme,
                "story_to_post_success_bubble_show",
                enterFrom,
                enterMethod,
                position,
            )
        }.onFailure {
            // Any exception from the API call or checkValid ends up here, which resets
            // isConverting without storing a response.
            viewModel.setState { copy(aweme = aweme, isConverting = false) }
        }
    }
}
