/*
 * Starts fetchGiftList as a child job, logs its start and completion, and waits for it. It then
 * switches to the panel's own dispatcher to build the gallery from the returned list.
 */
package app.ui

 suspend fun GiftPanelLeaf.requestGiftListAndGiftGallery(coroutineScope: CoroutineContextHolder){
    TraceLogger.begin("GiftPanelLeafV2@f893.requestGiftListAndGiftGallery\$2",)
    val deferred = CoroutineLauncher6.async(coroutineScope, null, null, {
        fetchGiftList()
    })
    val giftListParams = this@requestGiftListAndGiftGallery
    Logger26.d("TagGiftGallery", "giftList & giftGallery started")
    val giftList = deferred.await()
    Logger26.d("TagGiftGallery", "giftList & giftGallery completed")
    CoroutineLauncher6.withContext(giftListParams.dispatcher) {
        // The cast holds because fetchGiftList resumes successfully only with the List<Gift> that
        // its callback supplies.
        loadGiftGallery(giftList as List<Gift>, giftListParams)
    }
     TraceLogger.end("GiftPanelLeafV2@f893.requestGiftListAndGiftGallery\$2",)
}
