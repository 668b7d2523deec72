/*
 * Handles a card-show action by gathering the video IDs tied to each item of an advice page,
 * fetching those videos and caching them for the card. handle reads the tag ("food" or "product")
 * and picks one of two paths depending on NimbleConfig. The first path collects IDs through the
 * context and passes them to the container ability's queryAwemes. The second path reads the event
 * payload and writes ID maps, review JSON and a deduplicated ID list into the card ability's
 * cacheMap, then starts a paged load through TakoNimbleVM. Each page reaches onLoadMoreResponse,
 * which files the videos by item index into aweme_map, caches it, refreshes the container and asks
 * for the next page while more remain.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.ITakoNimbleAbility
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM

/**
 * 当卡片展示时，请求到视频数据
 */
class ExperienceCardShow : ActionHandler {
    /**
     * Action name under which this handler is registered and looked up.
     */
    override val name: String = "takoExperienceCardShow"
    override fun handle(
        args: Map<String, Any?>?,
        context: ActionContext,
        eventArgs: Map<String, Any?>?,
        callback: ActionCallback
    ) {
        // Assigned on every branch before it is read; the map key is the item's index in the
        // page's items list and the value is that item's video IDs.
        var videoIdMap: Map<Int, List<String>>
        // The tag arg is resolved through the context first; a missing or non-String value gives
        // null, which matches neither tag and leads to an empty map, so nothing is queried.
        val tag: String? = args?.get("tag")?.let { context.resolveValue(it) } as? String
        if (!NimbleConfig.isEnabled()) {
            // 收集视频aid
            if (tag == "food") {
                videoIdMap = collectItemAwemeIds(
                    context = context,
                    withReviews = false,
                )
            } else if (tag == "product") {
                videoIdMap = collectItemAwemeIds(
                    context = context,
                    withReviews = true ,
                )
            } else {
                videoIdMap = emptyMap()
            }
            // 压平
            val videoIds = videoIdMap.values.flatten().toMutableList()

            if (videoIds.isNotEmpty()) {
                if (videoIds.size > 50) {
                    // videoIdMap cannot be empty here because videoIds is not empty, so the
                    // division is never by zero. Example: 60 IDs in 4 groups gives take 12, so a
                    // group of 20 keeps 12 and a group of 5 keeps all 5.
                    val take = 50 / videoIdMap.size
                    val newVideoIds: MutableList<String> = mutableListOf<String>()
                    videoIdMap.forEach { entry ->
                        val maxTicket = entry.value.size
                        // Each group keeps at least 2 IDs even when take rounds down to 0 or 1, so
                        // with many groups the trimmed total can exceed 50; for example, 30 groups
                        // of 3 give take 1, raised to 2, which keeps 60.
                        newVideoIds.addAll(entry.value.subList(0, minOf(take.coerceAtLeast(2), maxTicket)))
                    }
                    // The flat list is rebuilt in group order from the trimmed groups, replacing
                    // the original list.
                    videoIds.clear()
                    videoIds.addAll(newVideoIds)
                }
                // When no container ability is found, the safe call skips the query entirely.
                val container = AbilityResolver.getAbility(
                    templateContext = context.getTemplateContext(),
                    clazz = INimbleContainerAbility::class.java,
                    null
                )
                container?.queryAwemes(videoIds) { awemeInfo, response ->
                    val message = AbilityResolver.getAbility(
                        templateContext = context.getTemplateContext(),
                        clazz = TakoCardAbility::class.java,
                        null
                    )?.message
                    val cacheMap = message?.cacheMap
                }
            }
        } else {
            // Filled only on the food and product paths; it is a set, so an ID shared by several
            // items is sent once in the cached video_id_list.
            var needQueryVideoIds:MutableSet<String>
            if (tag == "food") {
                val allVideoIdMap = mutableMapOf<Int, List<String>>()
                needQueryVideoIds = mutableSetOf<String>()
                // Templates on this path read the event payload under the key data, not the
                // context's own data.
                val root = mapOf("data" to eventArgs)
                val items = NimbleTemplates.evaluate(
                    "{data.page_detail.inspire_advice_page.items}",
                    root
                )
                if (items is List<*>) {
                    for ((index, item) in items.withIndex()) {
                        val itemContext = mapOf("item" to item)
                        // 视频
                        val videoList = NimbleTemplates.evaluate(
                            "{item.video_list}",
                            itemContext
                        )
                        if (videoList is List<*>) {
                            // Items with no videos get no entry, so the keys of allVideoIdMap can
                            // skip indices, for example {0, 2}.
                            if (videoList.isNotEmpty()) {
                                val videoIds = mutableListOf<String>()
                                for (videoList in videoList) {
                                    val videoItemContext = mapOf("item" to videoList)
                                    val videoId =
                                        NimbleTemplates.evaluate("{item.aweme_id}", videoItemContext)
                                    if (videoId is String) {
                                        videoIds.add(videoId)
                                    }
                                }
                                // The full list, possibly holding repeats, is stored per index;
                                // only needQueryVideoIds removes duplicates.
                                allVideoIdMap[index] = videoIds
                                needQueryVideoIds.addAll(videoIds)
                            }
                        }
                    }

                    // Each cache write looks up the card ability again; if the ability, its
                    // message or its cacheMap is missing, the write is silently skipped.
                    AbilityResolver.getAbility(
                        templateContext = context.getTemplateContext(),
                        clazz = TakoCardAbility::class.java,
                        null
                    )?.message?.cacheMap?.put("video_id_map",allVideoIdMap)
                    AbilityResolver.getAbility(
                        templateContext = context.getTemplateContext(),
                        clazz = TakoCardAbility::class.java,
                        null
                    )?.message?.cacheMap?.put("video_id_list",needQueryVideoIds.toList())

                    // 每组最多展示3个视频
                    videoIdMap = allVideoIdMap.mapValues { it.value.take(3) }
                }else{
                    videoIdMap = emptyMap()
                }
            } else if (tag == "product") {
                val productVideoIdMap = mutableMapOf<Int, List<String>>()
                // videoIdMap points to the same mutable map that the loop fills below, so later
                // puts are visible through it; the else branch replaces it with an empty map if
                // items is not a list.
                videoIdMap = productVideoIdMap
                needQueryVideoIds = mutableSetOf<String>()
                val review_map = mutableMapOf<String,String>()
                val root = mapOf("data" to eventArgs)
                val items = NimbleTemplates.evaluate(
                    "{data.page_detail.inspire_advice_page.items}",
                    root
                )
                if (items is List<*>) {
                    for ((index, item) in items.withIndex()) {
                        val itemContext = mapOf("item" to item)
                        // 是否有推荐人
                        val allReviews = NimbleTemplates.evaluate(
                            "{item.all_reviews[0].user_content_list}",
                            itemContext
                        )
                        // Only the first entry of all_reviews is read; its user_content_list must
                        // be a non-empty list.
                        if (allReviews is List<*>) {
                            if (allReviews.isNotEmpty()) {
                                val uniqueId = NimbleTemplates.evaluate("{item.all_reviews[0].unique_id}",
                                    mapOf("item" to item)
                                ) as? String
                                // A review list without a non-empty unique_id adds neither JSON
                                // nor video IDs for that item.
                                if (uniqueId != null && uniqueId.isNotEmpty()) {
                                    val reviewList = mutableListOf<Map<String, Any?>?>()
                                    val videoIds = mutableListOf<String>()
                                    for (review in allReviews) {
                                        // Each user content becomes a filtered map, and its first
                                        // sub_video_id_list entry, if any, is the video to fetch.
                                        val params = review.toReviewMap()
                                        reviewList.add(params)
                                        val firstQuoteVideoId = params.firstSubVideoId()
                                        if (!firstQuoteVideoId.isNullOrEmpty()) {
                                            videoIds.add(firstQuoteVideoId)
                                            needQueryVideoIds.add(firstQuoteVideoId)
                                        }
                                    }
                                    // The whole review list is stored as JSON keyed by unique_id;
                                    // a later pros or cons review with the same unique_id
                                    // overwrites it, because those are collected afterwards.
                                    review_map[uniqueId] = GsonProtectorUtils.toJson(GsonProvider.getGson(), reviewList)
                                    // Only the first 2 quoted videos per item are fetched by this
                                    // path, while all of them stay in needQueryVideoIds for the
                                    // cache.
                                    productVideoIdMap[index] = videoIds.take(2)
                                }
                            }
                        }
                        // Pros and cons add review JSON and cached IDs only; they never add to
                        // productVideoIdMap, so their videos are not requested here.
                        collectReviewFields(review_map, needQueryVideoIds, item, "pros")
                        collectReviewFields(review_map, needQueryVideoIds, item, "cons")
                    }

                    AbilityResolver.getAbility(
                        templateContext = context.getTemplateContext(),
                        clazz = TakoCardAbility::class.java,
                        null
                    )?.message?.cacheMap?.put("user_content_list",review_map)
                    AbilityResolver.getAbility(
                        templateContext = context.getTemplateContext(),
                        clazz = TakoCardAbility::class.java,
                        null
                    )?.message?.cacheMap?.put("video_id_list",needQueryVideoIds.toList())
                }else{
                    videoIdMap = emptyMap()
                }
            } else {
                videoIdMap = emptyMap()
            }
            val videoIds = videoIdMap.values.flatten().toMutableList()

            if (videoIds.isNotEmpty()) {
                val container = AbilityResolver.getAbility(
                    templateContext = context.getTemplateContext(),
                    clazz = ITakoNimbleAbility::class.java,
                    null
                )
                val vm = container?.nimbleVm
                if (vm != null) {
                    // The first request asks for at most 20 videos while naming every ID;
                    // onLoadMoreResponse asks for further pages while the response reports more.
                    val pageSize = minOf(20, videoIds.size).toString()
                    val videoIdParam = videoIds.joinToParams()
                    val params = mapOf(
                        "count" to pageSize,
                        "video_ids" to videoIdParam,
                        "scene" to "21"
                    )
                    // The empty first argument and these params define the request that every
                    // later page reuses.
                    val loadState = LoadState(
                        "",
                        url = "/aweme/v2/search/loadmore/",
                        params = params
                    )
                    // Shared across all pages: index N holds the fetched videos of item N, and
                    // indices with no videos stay null.
                    val aweme_map = mutableListOf<MutableList<Map<String, Any?>>?>()
                    // The first load is a refresh at offset 0; its callback object carries the
                    // same aweme_map and videoIdMap on to onLoadMoreResponse.
                    TakoNimbleVM.applyWithState(
                        vm,
                        loadState,
                        LoadType.REFRESH,
                        0,
                        QueryAwemesOnSuccessRetry(context,aweme_map, vm, loadState, this, videoIdMap)
                    )
                }
            }
        }
    }


    /**
     * Static helpers, exposed with JvmStatic, used by handle and by the load callbacks.
     */
    companion object {
        /**
         * Called once per loaded page with the aweme_map that earlier pages filled, so results
         * build up instead of being replaced.
         */
        @JvmStatic
        fun onLoadMoreResponse(
            context: ActionContext,
            aweme_map: MutableList<MutableList<Map<String, Any?>>?>,
            vm: TakoNimbleVM,
            loadState: LoadState,
            handler: ExperienceCardShow,
            videoIdMap: Map<Int, List<String>>,
            response: LoadMoreResponse
        ) {
            val message = AbilityResolver.getAbility(
                templateContext = context.getTemplateContext(),
                clazz = TakoCardAbility::class.java,
                null
            )?.message
            val cacheMap = message?.cacheMap
            val videoList = response.data?.inspireAdviceMoreData?.videoList
            if (videoList != null) {
                for (aweme in videoList) {
                    for (entry in videoIdMap) {
                        // An aweme whose aid belongs to several groups is added to each of them.
                        if (entry.value.contains(aweme.aid)) {
                            val mutableList: MutableList<Map<String, Any?>>? =
                                aweme_map.getOrNull(entry.key)
                            if (mutableList != null && mutableList.isNotEmpty()) {
                                // The continue moves on to the next group, so an aweme already
                                // present under the same id is not added twice to this group, for
                                // example when a page repeats it.
                                if (mutableList.any { it?.get("id") == aweme.aid }) {
                                    continue
                                }
                                mutableList.add(aweme.toParams())
                                aweme_map.set(entry.key,mutableList)
                            } else {
                                val l: MutableList<Map<String, Any?>> = mutableListOf(aweme.toParams())
                                // Pads with nulls so the list index equals the item index; for
                                // groups {0, 3} and a first match in group 3, the list becomes
                                // [null, null, null, [aweme]].
                                while (aweme_map.size <= entry.key) {
                                    aweme_map.add(null)
                                }

                                aweme_map.set(entry.key, l)
                            }
                        }
                    }
                }
            }

            // The cache is written and the container refreshed only once some video has been
            // filed, so an empty first page leaves the cache untouched.
            if (aweme_map.isNotEmpty()) {
                cacheMap?.put("aweme_map", aweme_map)
                val ccl = AbilityResolver.getAbility(
                    templateContext = context.getTemplateContext(),
                    clazz = INimbleContainerAbility::class.java,
                    null
                )
                ccl?.refresh(null)
            }
            // A null hasMore counts as no more; a missing offset restarts at 0. Later pages use
            // QueryAwemesOnSuccess, not the retry variant used for the first load.
            if (response.hasMore == true) {
                TakoNimbleVM.applyWithState(
                    vm,
                    loadState,
                    LoadType.LOAD_MORE,
                    response.offset ?: 0,
                    QueryAwemesOnSuccess(
                        context = context,
                        aweme_map = aweme_map,
                        vm = vm,
                        loadState = loadState,
                        handler = handler,
                        videoIdMap = videoIdMap
                    )
                )
            }

        }


        /**
         * Gives the first entry of sub_video_id_list as text, or null if the receiver is not a
         * map, the entry is not a list, or the list is empty; it accepts both raw payloads and
         * maps built by toReviewMap.
         */
        @JvmStatic
        fun Any?.firstSubVideoId(): String? {
            if (this !is Map<*, *>) return null
            return this["sub_video_id_list"]
                .let { it as? List<*> }
                ?.firstOrNull()
                ?.toString()
        }

        @JvmStatic
        fun Any?.toReviewMap(): Map<String, Any?> {
            if (this !is Map<*, *>) return emptyMap()
            val subVideoIdList = this["sub_video_id_list"]
            // Every element is turned to text, so a null element becomes the text null; a missing
            // or non-list value gives an empty list, so this key is always kept.
            val quoteSubVideoIds: List<String> = (subVideoIdList as? List<*>)
                ?.map { it.toString() }
                .orEmpty()
            return mapOf(
                "text" to this["text"],
                "key_moment" to toInt(this["key_moment"]),
                "popularity" to toInt(this["popularity"]),
                "cid" to toInt(this["cid"]),
                "source_type" to toInt(this["source_type"]),
                "user_name" to this["user_name"],
                "sub_video_id_list" to quoteSubVideoIds,
            ).filterValues { it != null }
        }

        /**
         * Builds the index-to-IDs map for the first path by reading the template data through the
         * context instead of the event payload.
         */
        @JvmStatic
        fun collectItemAwemeIds(
            context: ActionContext,
            withReviews: Boolean,
        ): Map<Int,List<String>> {
            val videoIdMap = mutableMapOf<Int, List<String>>()

            // If items is not a list, no groups are returned.
            val items = context.evaluateExpression(
                "{data.page_detail.inspire_advice_page.items}"
            ) as? List<*> ?: return emptyMap<Int,List<String>>()
            // The index is built into each expression path, and the map holding i is passed along
            // with it.
            for ((i, _) in items.withIndex()) {
                // A set per item drops repeated IDs within that item while keeping the order in
                // which they were added.
                val needQueryVideoIds = mutableSetOf<String>()
                // With reviews, each user content of the first review adds the aweme_id of its
                // first sub video before the item's own videos are added.
                if (withReviews) {
                    val allReviews = context.callAbility(
                        "{data.page_detail.inspire_advice_page.items[${i}].all_reviews[0].user_content_list}",
                        mapOf("i" to i)
                    )
                    if (allReviews is List<*>) {
                        for (review in allReviews) {
                            val data=context.callAbility(
                                "{item.sub_video_list[0].aweme_id}",
                                mapOf("item" to review)
                            )
                            if (data is String){
                                needQueryVideoIds.add(data)
                            }
                        }
                    }
                }

                val videoList = context.callAbility(
                    "{data.page_detail.inspire_advice_page.items[${i}].video_list}",
                    mapOf("i" to i)
                )
                if (videoList is List<*>) {
                    for (videoItem in videoList) {
                        val data=context.callAbility(
                            "{item.aweme_id}",
                            mapOf("item" to videoItem)
                        )
                        if (data is String){
                            needQueryVideoIds.add(data)
                        }
                    }
                }
                // Items with no IDs are left out, so the keys may skip indices.
                if (needQueryVideoIds.isNotEmpty()) {
                    videoIdMap[i] = needQueryVideoIds.toList()
                }
            }
            return videoIdMap
        }

        @JvmStatic
        fun collectReviewFields(
            review_map: MutableMap<String, String>,
            needQueryVideoIds: MutableSet<String>,
            item: Any?,
            fieldName: String,
        ) {
            // Reads the named list (pros or cons) from one item and records each review with a
            // non-empty unique_id.
            val reviews = NimbleTemplates.evaluate(
                "{item.$fieldName}",
                mapOf("item" to item)
            )
            if (reviews !is List<*> || reviews.isEmpty()) return
            for (review in reviews) {
                val uniqueId = NimbleTemplates.evaluate(
                    "{item.unique_id}",
                    mapOf("item" to review)
                ) as? String ?: continue
                if (uniqueId.isEmpty()) continue
                val userContentList = NimbleTemplates.evaluate(
                    "{item.user_content_list}",
                    mapOf("item" to review)
                )
                // A user_content_list that is not a list is stored as the JSON of null and adds no
                // IDs.
                val userContentParam = if (userContentList is List<*>) {
                    userContentList.map { it.toReviewMap() }
                } else {
                    null
                }
                review_map[uniqueId] = GsonProtectorUtils.toJson(GsonProvider.getGson(), userContentParam)
                // Only the first quoted video of each user content is added to the shared set,
                // matching how the first review list is handled in handle.
                userContentParam?.forEach { params ->
                    val firstQuoteVideoId = params.firstSubVideoId()
                    if (!firstQuoteVideoId.isNullOrEmpty()) {
                        needQueryVideoIds.add(firstQuoteVideoId)
                    }
                }
            }
        }
    }
}
