/*
 * Declares the data operations the mall page relies on: reading and setting page state, finding
 * items or sections by tab, replacing items, and feeding PageUpdate events or DataRequest2 intents
 * into the data flow.
 */
package app.ui

import kotlin.jvm.internal.AwS591S0100000_29

interface MixMallDataService {
    fun getState(): MixPageData

    fun currentState(): MixPageData

    fun getSectionInfo(tabId: String?, sectionId: String?): PageSpec2

    /**
     * Returns the item's index together with the list it was searched in; InsertItemHandler treats
     * index -1 as not found.
     */
    fun findItemPosition(tabId: String?, itemId: String?): Pair<Int, List<MixMallItem>>

    fun findInsertPosition(tabId: String?, sectionId: String?): Pair<Int, List<MixMallItem>>

    fun observeSection(
        tabId: String?,
        block: (PageDetails, MixMallRequest) -> Unit
    )

    fun isReady(): Boolean

    fun hasPendingRequest(): Boolean

    fun replaceItem(index: Int, item: MixMallItem): MixMallItem

    fun setState(state: MixPageData)

    fun clear()

    fun submitRequest(event: PageUpdate)

    fun handleIntent(request: DataRequest2)

    fun registerObserver(s: AwS591S0100000_29)

    fun refresh()

    fun addCallback(callback: SuccessEvent3)
}
