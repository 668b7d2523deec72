/*
 * Deletes a highlight by id, then on the Main dispatcher either runs the callback, lowers the
 * cached profile highlight count by one and shows a deleted toast, or shows a failure toast when
 * no response comes back.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightDeleteResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

suspend fun deleteHighlightActionCoroutine(highlightId: String?, impl: StoryHighlightsImmersiveActionServiceImpl, callback: () -> Unit, fragment: Fragment){
    val service = IStoryHighlightsMyDataManager::class.java.pluggableSpi()
    var result: StoryHighlightDeleteResponse? = null

    // A null id is sent as an empty string, and this call runs on the caller's dispatcher rather
    // than IO.
    result = service?.deleteHighlight(highlightId ?: "")
    withContext(Main) {
        if(result != null){
            callback()
            val cacheHost = impl.getCacheHostProvider().providerProfileViewModel(impl.getFragmentProviderAdapter().getCurrentFragment()).get()
            // Does nothing when no profile view model is cached; for example, a count of 1 becomes
            // 0.
            cacheHost?.updateStoryHighlightsCount(cacheHost.storyHighlightsCount - 1)
            ToastUtils.showCenterToast(impl.context(), fragment.getString(R.string.story_highlight_deleted), true)
        } else {
            ToastUtils.showCenterToast(impl.context(), impl.context().getString(R.string.story_highlight_delete_failed), true)
        }
    }
}
