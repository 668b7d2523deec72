/*
 * Fetches the discover aweme list for the given page through IPropReuseService, then posts at most
 * its first ten items, or null when nothing is returned, to the view model's suggestionsState.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService

class DiscoverAwemeListCoroutine(
    private val page: Int,
    private val model: SearchStickerViewModel,
) {
  suspend operator fun invoke() {
    val propReuseService = ServiceManager.get().getService(IPropReuseService::class.java)
    val result = propReuseService.fetchDiscoverAwemeList(page)
    model.suggestionsState.postValue(
        result?.take(10)
    )
  }
}
