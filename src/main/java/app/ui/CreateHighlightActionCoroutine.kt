/*
 * Creates a highlight from a title and a video, then on the Main dispatcher either reports the new
 * collection id through the callback, raises the cached profile highlight count and shows a
 * success toast, or shows a failure toast.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

suspend fun createHighlightActionCoroutine(title: String?, aweme: Aweme?, callback: (String) -> Unit, fragment: Fragment, impl: StoryHighlightsImmersiveActionServiceImpl){
    val service = IStoryHighlightsMyDataManager::class.java.pluggableSpi()
    var result: StoryHighlightCreateOrUpdateResponse? = null

    // This call runs on whatever dispatcher the caller uses; a missing service and a null response
    // both lead to the failure toast.
    result = service?.updateHighlightTitle(title ?: "", aweme?.aid ?: "")
    withContext(Main){
        if(result != null){
            val collectionId: String = result?.collectionId ?: ""
            callback(collectionId)
            val cacheHost = impl.getCacheHostProvider().providerProfileViewModel(impl.getFragmentProviderAdapter().getCurrentFragment()).get()
            // Skipped when no profile view model is cached; for example, a count of 3 becomes 4.
            cacheHost?.updateStoryHighlightsCount(cacheHost.storyHighlightsCount + 1)
            ToastUtils.showCenterToast(impl.context(), fragment.getString(R.string.story_highlight_added, title), true)
        } else {
            ToastUtils.showCenterToast(impl.context(), impl.context().getString(R.string.story_highlight_update_failed), true)
        }
    }
}
