/*
 * Fetches the template tabs on the view model's resident scope and publishes Success or Fail into
 * loadTemplateSquareTabState.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageTemplateTabViewModel
import kotlinx.coroutines.launch

internal fun TakoImageTemplateTabViewModel.fetchAllTemplatesSquare()= residentScope.launch{
    try {
        val response: TakoBaseResponse? = TakoRepository.fetchTemplateTabs(0, null)
        // Only a non-null response with status code 0 counts as success and records the fetch
        // time; a null response or any other code sets Fail.
        if (response != null && response.statusCode == 0) {
            TakoPrefs.setTemplateTabsTimestamp(System.currentTimeMillis())
            setState { copy(loadTemplateSquareTabState = Success()) }
        } else {
            setState { copy(loadTemplateSquareTabState = Fail()) }
        }
    } catch (e: Exception){
        setState { copy(loadTemplateSquareTabState = Fail()) }
        ViewUtils5.logError(e)
    }
}
