/*
 * Searches the contacts currently loaded in the live selector for a keyword, running the match on
 * the IO dispatcher and keeping one result cache for the life of the instance.
 */
package app.ui

internal class GroupCreatorSearchSource(
    dialogProvider: IDialogProvider,
    config: IdSetFilterState
) : NoOpDataSource(dialogProvider, config) {

    private val searchCache: MutableMap<String, SearchResult> by lazy { mutableMapOf() }

    override suspend fun searchGroups(keyword: String): SearchResult {
        // Uses the current category's list, else the first list in the page map; with neither,
        // returns an empty success.
        val contacts = LiveCenterDataManager.getSelectorContract()?.getCurrentCategory()?.let {
            LiveCenterDataManager.getSelectorContract()?.getCurrentPage()?.contactMap?.get(it)
        } ?: LiveCenterDataManager.getSelectorContract()?.getCurrentPage()?.contactMap?.entries?.firstOrNull()?.value
        ?: return SearchSuccessResult(emptyList())
        if (keyword.isEmpty()) {
            return SearchSuccessResult(emptyList())
        }
        // Failures during the search are returned as SearchErrorResult.
        return try {
            withContext(IoDispatcher.dispatcher) {
                selectLiveVisibleOnSearch(contacts, keyword, searchCache)
            }
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }
}
