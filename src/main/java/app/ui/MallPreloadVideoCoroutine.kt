/*
 * Collects video URLs from mall items whose preload check passes and hands them to the media
 * registry for immediate or deferred preloading, then marks the mall home scene. Each item's
 * config names a dotted path that is walked to a string, rooted at either the tracking params
 * ("data") or the item data ("item_data"). Failures inside are logged, not rethrown.
 */
package app.ui

suspend fun preloadVideo(
    mixMallPageData: MixPageData?,
    immediate: Boolean,
    source: String
) {
    TraceLogger.begin("ShopMallRepository@92e8.preloadVideo\$1")
    runCatching {
        // Stays null when page data or items are missing, and null is then passed on to the
        // registry.
        var videoUrls: ArrayList<String>? = null
        if (mixMallPageData != null) {
            val tabContent = mixMallPageData.tabContent()
            // Items of the current tab, or of the fallback tab when the current one has none
            val mixMallItems: List<MixMallItem>? = tabContent?.let {
                // A negative lastIndex is clamped to 0, so -1 reads the first tab.
                ListUtils.getOrNull(if (it.lastIndex < 0) 0 else it.lastIndex, it.tabItems)
            }?.items ?: mixMallPageData.fallbackTab?.items
            if (mixMallItems != null) {
                val result: ArrayList<String> = ArrayList<String>()
                for (mixMallItem in mixMallItems) {
                    val isPreloadEnabled = mixMallItem.itemInfo?.config?.let {
                        AutoPlayCheckParser.parseAutoPlayInfo("preload_check_list", it)
                    }?.matchesAllConditions() == true

                    val elements: List<String> = if (!isPreloadEnabled) {
                        emptyList()
                    } else {
                        val raw = mixMallItem.itemInfo?.config?.let {
                            SafeMapGet.getOrNull("aweme_struct_path", it)
                        }
                        // For example, "item_data.video.url" becomes ["item_data", "video",
                        // "url"].
                        val segments: List<String>? = (raw as? String)?.split(".")

                        // Walks the dotted path and takes the first string value found on it
                        val found: List<String>? = run lookup@{
                            if (segments == null || segments.isEmpty()) return@lookup null
                            val firstKey = segments[0]
                            val dataProvider = mixMallItem as? MixMallItemInfoProvider

                            val currentMap: Map<String, Any?>? = when (firstKey) {
                                "data" -> {
                                    val trackingParams = dataProvider?.trackingParams
                                    if (!MapUtils.isValidMap(trackingParams)) return@lookup null
                                    trackingParams
                                }
                                "item_data" -> (dataProvider ?: return@lookup null).itemData
                                else -> return@lookup null
                            }
                            if (currentMap == null) return@lookup null

                            var current: Map<String, Any?> = currentMap
                            // Trace for "item_data.video.url": the walk starts at itemData,
                            // descends into "video" because it is a map, then returns "url"
                            // because it is a string.
                            for (i in 1 until segments.size) {
                                val key = segments[i]
                                if (MapUtils.isValidMap(current[key])) {
                                    current = MapUtils.asMap(current[key])
                                    continue
                                }
                                // A key whose value is neither a map nor a string is skipped
                                // without descending, so the next segment is looked up at the same
                                // level.
                                if (current[key] !is String) continue
                                val finalStr = current[key] as? String ?: return@lookup null
                                return@lookup listOf(finalStr)
                            }
                            // Reached when the path ends without hitting a string, for example
                            // when every segment is a map.
                            null
                        }
                        found ?: emptyList()
                    }
                    // Each item contributes at most one URL.
                    result.addAll(elements)
                }
                videoUrls = result
            }
        }
        IEcRawRequestApiService.log {
            "preloadVideo source=$source immediate=$immediate urls=$videoUrls"
        }
        if (immediate) {
            MediaSceneRegistry.preloadNow(videoUrls)
        } else {
            MediaSceneRegistry.preloadLater(videoUrls)
        }
        // Runs only when preloading threw nothing.
        LazyInstanceHolder.getInstance().markScene(1009, "mall_home_scene")
    }.onFailure {
        IEcRawRequestApiService.log {
            "preloadVideo failed source=$source immediate=$immediate error=$it"
        }
    }
    TraceLogger.end("ShopMallRepository@92e8.preloadVideo\$1")
}
