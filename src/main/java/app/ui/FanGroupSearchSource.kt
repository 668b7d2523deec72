/*
 * Searches the contacts currently loaded in the live selector by keyword, running the lookup on
 * the IO dispatcher with one result cache kept per instance.
 */
package app.ui

internal class FanGroupSearchSource(
    dialogProvider: IDialogProvider,
    config: ICreatorGroupSearchDataSourceConfig
) : NoOpDataSource(dialogProvider, config) {

    private val searchCache: MutableMap<String, SearchResult> by lazy { mutableMapOf() }

    override suspend fun searchGroups(keyword: String): SearchResult {
        // Takes the current category's list from the current page, else the page map's first
        // entry; with no list at all the search returns an empty success.
        val earlierContacts = LiveCenterDataManager.getSelectorContract()?.getCurrentCategory()?.let {
            LiveCenterDataManager.getSelectorContract()?.getCurrentPage()?.contactMap?.get(it)
        } ?: LiveCenterDataManager.getSelectorContract()?.getCurrentPage()?.contactMap?.entries?.firstOrNull()?.value
        ?: return SearchSuccessResult(emptyList())
        if (keyword.isEmpty()) {
            return SearchSuccessResult(emptyList())
        }
        // Any exception from the search becomes a SearchErrorResult instead of propagating.
        return try {
            withContext(IoDispatcher.dispatcher) {
                liveInviteGuestOnSearch(earlierContacts, keyword, searchCache)
            }
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }
}
