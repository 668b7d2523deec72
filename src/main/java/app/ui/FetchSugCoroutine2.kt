/*
 * Loads suggestions for a keyword and writes the result into the panel state on the main thread,
 * clearing it on failure.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchSugCoroutine2(panel: EditEffectSearchPanel, fetcher: EditEffectSearchSugRepository, it: String) {
    runCatching {
        // A null response or a null sugList counts as failure.
        fetcher.fetchSugResponse(
            it,
            panel.showTimeMillis?.toString() ?: ""
        )?.takeIf {
            it.sugList != null
        } ?: throw IllegalStateException("sug list is empty")
    }.onSuccess {
        // A hidden panel keeps its state unchanged.
        if (!panel.isShowing()) {
            return
        }
        // Suggestions that map to no entities are replaced by an empty list.
        if (panel.toSugEntities(it).isEmpty() && it != null) {
            it.sugList = ArrayList<SearchSugEntity>()
        }
        withContext(Dispatchers.Main) {
            panel.getEditor2 { state ->
                state.copy(sugResponse = it)
            }
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            panel.getEditor2 { state ->
                state.copy(sugResponse = null)
            }
        }
    }
}
