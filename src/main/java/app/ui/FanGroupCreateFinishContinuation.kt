/*
 * After a fan group is created, waits one second, selects the first contact of the current page if
 * it has one, then sets the search keyword as the hint, all between trace markers.
 */
package app.ui

class FanGroupCreateFinishContinuation(
    private val page: FanGroupTabPage
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("CreatorGroupCTDSProtocol@9744.onFanGroupCreateFinish\$1")
        DelayHelper.delay(1000L)
        val currentPage = page.dataManager.contract?.getCurrentPage()
        val firstContact = currentPage?.contacts?.firstOrNull()
        if (firstContact != null) {
            page.dataManager.contract?.select(firstContact.contactId)
        }
        page.dataManager.contract?.setHint(page.searchKeywordLazy.value)
        TraceLogger.end("CreatorGroupCTDSProtocol@9744.onFanGroupCreateFinish\$1")
    }
}
