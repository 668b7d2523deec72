/*
 * Caches the gift panel locally inside a named trace section.
 */
package app.ui

suspend fun giftPanelLocalCacheSuspend(giftPanel: GiftPanel) {
    TraceLogger.begin("GiftPanelLeafV2@f893.localCacheRunnable$1\$1")
    giftPanel.cacheLocally()
    TraceLogger.end("GiftPanelLeafV2@f893.localCacheRunnable$1\$1")
}
