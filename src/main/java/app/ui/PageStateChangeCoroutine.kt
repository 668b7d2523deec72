/*
 * Reacts to page events by counting pulls and visibility changes, choosing the banner again from
 * cached settings or a new request, and applying frequency control. It then compares the banner
 * before and after to track a create or update. The counters live in bannerStorage and persist
 * across events; they are cleared whenever the banner is chosen again.
 */
package app.ui

private suspend fun SearchCSIBannerManager.pageStateChangeCoroutine(
    event: BannerEvent,
    timeMillis: Long
) {
    val initBanner = bannerState.value
    when(event) {
        BannerEvent.INIT -> {
            bannerState.value = requestBanner(FreqControlResult())?.currentBanner()
        }
        BannerEvent.PULL_TO_REFRESH -> {
            // 下拉事件触发过滤
            val settings = SearchCSIBannerManager.bannerSettings.data
            val interval = settings?.pullToRefreshInterval ?: 0
            // The counter is incremented first, so with interval 3, pulls 1 and 2 keep the banner
            // and pull 3 chooses again. An interval of 0, or no settings, chooses again on every
            // pull.
            val realFilterCount = ++bannerStorage.pullCount
            if (interval > 0 && realFilterCount % interval != 0) {
                // banner filter by interval
            } else {
                // Both counters are reset together, so a new choice from either trigger restarts
                // both cadences.
                bannerStorage.pullCount = 0
                bannerStorage.visibilityCount = 0

                bannerState.value = settings?.currentBanner()
                    ?: requestBanner(FreqControlResult())?.currentBanner()
            }

            // 频控
            applyFreqControl()
        }
        BannerEvent.VISIBILITY_CHANGE -> {
            // 可见性触发过滤
            val settings = SearchCSIBannerManager.bannerSettings.data
            val interval = settings?.visibilityChangeInterval ?: 0
            val realFilterCount = ++bannerStorage.visibilityCount
            if (interval > 0 && realFilterCount % interval != 0) {
            } else {
                bannerStorage.pullCount = 0
                bannerStorage.visibilityCount = 0

                bannerState.value = settings?.currentBanner()
                    ?: requestBanner(FreqControlResult())?.currentBanner()
            }

            // 频控
            applyFreqControl()
            // This returns early only when there is no current banner, which skips the tracking
            // below.
            if (!filterRecentPosts()) return
        }
        BannerEvent.CLICK_PUBLISH -> {
            // 点击参与页按钮触发过滤
            val currentBanner = bannerState.value ?: return
            // Once marked published, the banner is excluded by validBanners, so the new choice
            // below moves past it.
            currentBanner.published = true
            StatefulCSIBanner.publishIds.add(currentBanner.banner.hashCode())
            // shownBanner keeps the published banner after bannerState moves on.
            SearchCSIBannerManager.shownBanner = currentBanner
            bannerStorage.pullCount = 0
            bannerStorage.visibilityCount = 0

            val settings = SearchCSIBannerManager.bannerSettings.data
            bannerState.value = settings?.currentBanner()
                ?: requestBanner(FreqControlResult())?.currentBanner()


        }
        BannerEvent.DRAFT_SAVED -> {
            // 点击草稿按钮不过滤
        }
        BannerEvent.DELETE_POST -> {
            bannerStorage.pullCount = 0
            bannerStorage.visibilityCount = 0
            val settings = SearchCSIBannerManager.bannerSettings.data
            bannerState.value = settings?.currentBanner()
                ?: requestBanner(FreqControlResult())?.currentBanner()
        }
        BannerEvent.DRAFT_DELETED -> {
            // 草稿删除按钮不过滤
        }
    }

    val currentBanner = bannerState.value
    val initBannerId = initBanner?.banner?.searchTopicId
    val currentBannerId = currentBanner?.banner?.searchTopicId
    // Tracking fires when a banner appears, disappears or changes topic. Null to a banner is
    // "create"; a banner to null, or A to B, is "update". The load time is measured from the
    // caller's timeMillis.
    if ((initBanner == null) != (currentBanner == null) || initBannerId != currentBannerId) {
        val isCreate = initBanner == null && currentBanner != null
        val action = if (isCreate) "create" else "update"
        eventTracker.track(
            action = action,
            contentType = "v2",
            bannerLoadTime = System.currentTimeMillis() - timeMillis,
            currentBanner = currentBanner?.banner
        )
    }
}

private suspend fun SearchCSIBannerManager.applyFreqControl() {
    val settings = SearchCSIBannerManager.bannerSettings.data
    val interval = settings?.freqControlInterval ?: 0
    // freqCount has its own counter. With interval 2, every second call sends the toDisplayInfo
    // summary; the requested result is discarded here.
    val realFilterCount = ++bannerStorage.freqCount
    if (interval > 0 && realFilterCount % interval != 0) {
        return
    } else {
        bannerStorage.freqCount = 0
        requestBanner(settings?.toDisplayInfo() ?: FreqControlResult())
    }
}

// Returns false when there is no current banner, so the caller stops without tracking.
private fun SearchCSIBannerManager.filterRecentPosts(): Boolean {
    CardRegistry.handlers.forEach { handler ->
        val currentBanner = bannerState.value?.banner ?: return false
        if (currentBanner.primaryScene == handler.scene() &&
            handler.onLoadFilter(currentBanner, SearchCSIBannerManager.recentPostedAwemes, null) == false) {
            val newBanner = SearchCSIBannerManager.bannerSettings.data?.currentBanner()
            val currentId = currentBanner.searchTopicId
            val newBannerId = newBanner?.banner?.searchTopicId
            // The state is assigned only when the topic id differs; a null replacement clears it.
            if (currentId != newBannerId) {
                bannerState.value = newBanner
            }
        }
    }
    return true
}
