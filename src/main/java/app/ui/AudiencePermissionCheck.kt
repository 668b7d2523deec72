/*
 * Takes the room id and owner id from the widget and loads the anchor's A/B settings. It then
 * publishes the cached primaryFlag to the slot view model, using false when no entry exists; a
 * missing id returns early and leaves the live data unchanged.
 */
package app.ui

class AudiencePermissionCheck(private val widget: ECAudienceShopBagIconWidget) {

    suspend fun checkAudiencePermission() {
        val requestId = widget.room?.idStr
        val anchorId = widget.room?.ownerUserId?.toString()
        if (requestId == null || anchorId == null) return
        AnchorAbSettingsLoader.fetchAbSettings(requestId, anchorId)
        val cacheItem = FlagCache.cache.get(requestId)
        val isPermission = cacheItem?.primaryFlag ?: false
        widget.slotViewModel?.liveData?.value = isPermission
    }
}
