/*
 * Marks the shown banner filtered when its searchTopicId matches the item interacted with, then
 * picks the next banner from cached settings and requests fresh data only if none is left.
 */
package app.ui

private suspend fun SearchCSIBannerManager.interactionCoroutine(
    currentBanner: SearchCSIBannerItemModel
) {
    val initBanner = bannerState.value
    if (initBanner != null && initBanner.banner.searchTopicId == currentBanner.searchTopicId) {
        initBanner.filtered = true
        StatefulCSIBanner.filteredIds.add(initBanner.banner.hashCode())
    }
    bannerState.value = SearchCSIBannerManager.bannerSettings.data?.currentBanner()
        ?: requestBanner(FreqControlResult())?.currentBanner()
}
