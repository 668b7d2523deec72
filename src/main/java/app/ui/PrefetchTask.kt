/*
 * Walks a slice of search result feeds and starts image prefetches for each position, grouping the
 * started tasks by position. run wraps prefetchImages in a trace section and swallows only
 * throwables that ExceptionFilter marks as ignorable. prefetchImages takes a locked snapshot of
 * the feed list and computes the photo-mode share among feed type 65280 items. It then picks URLs
 * by feed type for each index in startIndex..endIndex and hands them to addTask. addTask collects
 * each returned task into the shared tasks list, which is copied into
 * SearchPrefetchManager.prefetchTasksByPosition after each position.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.performance.core.model.SearchImageCommonRawData
import com.ss.android.ugc.aweme.search.performance.core.model.SearchImageWikiRawData

/**
 * 预取任务
 */
class PrefetchTask(
    val startIndex: Int,
    val feeds: List<SearchMixFeed>,
    val endIndex: Int,
    val sessionId: Long) : Runnable {

    /**
     * Scratch list for the position being processed: it is cleared at the top of each loop pass
     * and filled only through addTask.
     */
    val tasks = mutableListOf<ToneCallback>()

    override fun run() {
        TraceSection.beginSection("ImagePrefetchHelper\$PrefetchImageRunnable@5af2.run")
        try {
            prefetchImages()
        } catch (e: Throwable) {
            // Any throwable the filter does not accept is rethrown to the caller of run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceSection.endSection("ImagePrefetchHelper\$PrefetchImageRunnable@5af2.run")
    }

    fun prefetchImages() {
        // 实验开启且会话已变化时放弃本次预取
        if (SearchPrefetchExperiment.isEnabled()
            && sessionId != SearchPrefetchManager.prefetchSequence) {
            return
        }
        // Copying under a lock on feeds lets later reads use a stable list, as long as writers
        // lock the same list. The copy is typed nullable, so null entries are possible.
        val copy = synchronized(feeds) {
            ArrayList<SearchMixFeed?>(feeds)
        }
        // 图集卡片在视频卡片中的占比
        val ratio: Float = if (copy.isNotEmpty()) {
            // The share is taken over the whole snapshot, not just startIndex..endIndex. For
            // example, 4 items of type 65280 with 1 in photo mode give 0.25, and no such items
            // give 0.
            var videoCount = 0
            var photoCount = 0
            for (item in copy) {
                if (item != null && item.feedType == 65280) {
                    videoCount++
                    val aweme = item.aweme
                    if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
                        photoCount++
                    }
                }
            }
            if (videoCount > 0) photoCount.toFloat() / videoCount else 0f
        } else {
            0f
        }
        //是否要开启降级
        val degrade = SearchPrefetchExperiment.isPriorityEnabled()
        // The range is inclusive at both ends, and it is empty when endIndex is below startIndex.
        for (position in startIndex..endIndex) {
            tasks.clear()
            // A null result for this position skips it, so nothing is recorded for that index.
            val feed = ListUtils10.getOrNull(position, copy) ?: continue
            when (feed.feedType) {
                65280 -> {
                    val awemeImageLists = feed.aweme?.photoModeImageInfo?.imageList
                    // This path needs a photo-mode item with a non-empty image list and a
                    // threshold of 3 or 4. Every other 65280 item falls back to a single cover.
                    val isMapleFixedLastRow =
                        feed.aweme?.let { AwemeExtKt.isPhotoMode(it) } == true
                                && !awemeImageLists.isNullOrEmpty()
                                && (SettingGroup1031.getThreshold() == 3 || SettingGroup1031.getThreshold() == 4)
                    if (isMapleFixedLastRow) {
                        // 每行两列
                        val pos = position / 2
                        val offset = startIndex / 2
                        // With startIndex 4, position 4 or 5 gives pos 2, which equals offset, so
                        // 5 images are fetched. Position 7 gives pos 3, so RangeObserver supplies
                        // the count.
                        val num = if (pos == offset) 5 else RangeObserver.value.value.toInt()
                        val aweme = feed.aweme
                        // A count of zero or less, or a resolver exception, leaves no image URLs,
                        // so only the avatar tasks below are added for this card.
                        val urls = if (aweme != null && num > 0) {
                            try {
                                PhotoModeUrlResolver.getImageUrls(num, aweme)
                            } catch (e: Exception) {
                                emptyList()
                            }
                        } else {
                            emptyList()
                        }
                        val startPri: PrefetchPriority? =
                            if (degrade) {
                                // This is the row distance from the first row. Distance 0 maps to
                                // P0 and 1 to P1, and anything further maps to P3. With startIndex
                                // 4 and position 7, the distance is 3 - 2 = 1, giving P1.
                                when ((pos - startIndex / 2).coerceAtLeast(0)) {
                                    0 -> PrefetchPriority.P0_VISIBLE_MAIN_CONTENT
                                    1 -> PrefetchPriority.P1_NEXT_ROW_MAIN_CONTENT
                                    else -> PrefetchPriority.P3_PREFETCH_AHEAD
                                }
                            } else {
                                null
                            }
                        // With degrade off, startPri is null and every image is passed without a
                        // priority.
                        for ((idx, url) in urls.withIndex()) {
                            addTask(
                                url,
                                startPri?.let { if (idx == 0) it else it.downgrade() }  //首张之外降级
                            )
                        }
                    } else {
                        //只预取一张 cover
                        val videoPrefetchUrl = firstUrl(feed.aweme?.video?.cover?.urlList)
                        val priority: PrefetchPriority? =
                            if (degrade) {
                                // This uses the same row-distance mapping as the photo branch
                                // above.
                                val rowPriority = when ((position / 2 - startIndex / 2).coerceAtLeast(0)) {
                                    0 -> PrefetchPriority.P0_VISIBLE_MAIN_CONTENT
                                    1 -> PrefetchPriority.P1_NEXT_ROW_MAIN_CONTENT
                                    else -> PrefetchPriority.P3_PREFETCH_AHEAD
                                }
                                //图集比例高时降级
                                if (ratio > SearchPrefetchExperiment.getConfig().photoCardRatioThreshold) {
                                    rowPriority.downgrade()
                                } else {
                                    rowPriority
                                }
                            } else {
                                null
                            }
                        addTask(videoPrefetchUrl, priority)
                    }
                    //视频作者头像
                    addTask(
                        firstUrl(feed.aweme?.author?.avatarThumb?.urlList),
                        if (degrade) PrefetchPriority.P2_VISIBLE_SECONDARY else null
                    )
                    //首条评论用户头像
                    if (!feed.commentList.isNullOrEmpty()) {
                        // Only the first comment's user is used, and the emptiness check above
                        // guards the get(0).
                        addTask(
                            firstUrl(feed.commentList?.get(0)?.user?.avatarThumb?.urlList),
                            if (degrade) PrefetchPriority.P2_VISIBLE_SECONDARY else null
                        )
                    }
                }
                65458 -> {  //用户头像
                    for (sub in feed.users.orEmpty()) {
                        addTask(firstUrl(sub.user?.avatarThumb?.urlList), null)
                    }
                }
                65456 -> {  //合集直播
                    feed.collectionLive?.lives?.forEach {
                        addTask(firstUrl(it.author?.avatarThumb?.urlList), null)
                        addTask(firstUrl(it.author?.roomCover?.urlList), null)
                    }
                }
                65514 -> { // 卡片数据
                    when (feed.dynamicPatch?.originType) {
                        9 -> { //商品
                            feed.dynamicPatch?.awemeList?.forEach {
                                // Each listed item contributes at most its first product's cover.
                                if (it.productsInfo.isNotEmpty()) {
                                    addTask(it.productsInfo[0]?.cover, null)
                                }
                            }
                        }
                        998 -> { //百科
                            // Type 998 items whose alaSrc is not "wiki" add no task.
                            if (feed.dynamicPatch?.alaSrc == "wiki"){
                                try {
                                    val provider = GsonProviderHolder.getGson()
                                    val type = object : TypeToken<SearchImageWikiRawData>() {}.type
                                    // A null Gson provider yields null data, so addTask still runs
                                    // with a null URL. A parse exception skips only this item.
                                    val data = provider?.gson?.fromJson<SearchImageWikiRawData>(feed.dynamicPatch?.rawData, type)
                                    addTask(data?.displayImageUrl?.imageUrl, null)
                                }catch (e:Exception){
                                    // 解析失败时忽略
                                }
                            }
                        }
                        else -> {
                            try {
                                val provider = GsonProviderHolder.getGson()
                                val type = object : TypeToken<SearchImageCommonRawData>() {}.type
                                val data = provider?.gson?.fromJson<SearchImageCommonRawData>(feed.dynamicPatch?.rawData, type)
                                // Each Lynx image adds the first URL from its own URL model.
                                data?.lynxImageUrl?.forEach {
                                    addTask(firstUrl(it.urlModel?.urlList), null)
                                }
                            }catch (e:Exception){
                                // 解析失败时忽略
                            }
                        }
                    }
                }
            }
            if (tasks.isNotEmpty()) {
                // The copy is needed because tasks is cleared on the next pass. Storing tasks
                // itself would leave every map entry pointing at one list that keeps changing.
                SearchPrefetchManager.prefetchTasksByPosition.put(position, tasks.toList().toMutableList())
            }
        }
    }

    fun addTask(
        url: String?,
        priority: PrefetchPriority?
    ): ToneCallback? {
        // The task is returned to the caller whether or not it is recorded.
        val task = SearchPrefetchManager.prefetch(url, priority)
        // 实验开启时记录本位置的预取任务
        if (SearchPrefetchExperiment.isEnabled()
            && task != null) {
            tasks.add(task)
        }
        return task
    }


    /**
     * firstUrl is used for every single-URL lookup in prefetchImages. A list whose first element
     * is null returns null rather than the empty string.
     */
    companion object {
        /**
         * UrlList 第一项，无则空串
         */
        @JvmStatic
        fun firstUrl(urls: List<String?>?): String? =
            if (!urls.isNullOrEmpty()) urls[0] else ""
    }
}
