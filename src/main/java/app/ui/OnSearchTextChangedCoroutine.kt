/*
 * Runs MufListSearchLoader for the text on the dispatcher, then sets search mode with the result
 * and filter, then logs the query and result count.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel
import kotlinx.coroutines.withContext

suspend fun MufListPageViewModel.onSearchTextChanged(text: String) {
    val searchResult =
        withContext(dispatcher, MufListSearchLoader(this@onSearchTextChanged, text))
    setState { copy(isSearchMode = true, searchResult = searchResult, searchFilter = text) }
    Logger.info(
        "MUF-LIST VM",
        StringBuilder().append("search:[").append(text).append("] result(").append(searchResult.size)
            .append(')').toString()
    )
}
