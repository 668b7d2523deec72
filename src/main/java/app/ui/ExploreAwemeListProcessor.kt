/*
 * Post-processes an explore feed response in place and returns the same object. When the response
 * has a request id, each item's aweme is resolved through IAwemeService, written back to its slot
 * and stamped with the response's request id and log data, and every item's aid is then added to
 * ExploreFeedRegistry.awemeIds. Custom topic cards next drop awemes already in that registry and
 * get the same stamping. Chat group cards drop groups already in ExploreFeedRegistry.groupIds
 * before their own ids are added. Both registries are shared, so later responses are filtered
 * against everything recorded here.
 */
package app.ui

import Y.ARunnableS26S1200000_25
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * isPreloadEnable and isEnable are read only while FlagHolder482 is on, to decide whether items of
 * a light first chunk are skipped.
 */
class ExploreAwemeListProcessor<T, R>(val isPreloadEnable: Boolean, val isEnable: Boolean) : ResultMapper4 {

    override fun apply(value: Any?): Any? {
        // The cast throws if the upstream value is not an ExploreAwemeList; a response with an
        // empty request id passes through untouched.
        val exploreAwemeList = value as ExploreAwemeList

        if (StringHelper.isNotEmpty(exploreAwemeList.requestId)) {
            exploreAwemeList.items?.forEachIndexed { index, item ->
                if (FlagHolder482.isEnabled() && isPreloadEnable) {
                    if (FlagHolder482.isEnabled() && isEnable && exploreAwemeList.sourceType == ChunkWeight.FIRST_LIGHT_WEIGHT) {
                        return@forEachIndexed
                    }
                    // When the service is missing or resolveAweme returns null, the original item
                    // stays in its slot and no request id is attached.
                    pluggableSpi(IAwemeService::class.java)?.resolveAweme(item.aweme)?.let {
                        exploreAwemeList.items?.let { items -> ListProtector.set(items, index, ExplorePostItem(it)) }
                        it.requestId = exploreAwemeList.requestId
                        it.logPbBean = exploreAwemeList.logPb
                        // The id attached is the aid with a fixed suffix, paired with the item's
                        // position in the list.
                        ServiceManager.get().getService(IRequestIdService::class.java).attachRequestId(
                            index,
                            it.aid + "35",
                            exploreAwemeList.requestId
                        )
                    }
                } else {
                    pluggableSpi(IAwemeService::class.java)?.resolveAweme(item.aweme)?.let {
                        exploreAwemeList.items?.let { items -> ListProtector.set(items, index, ExplorePostItem(it)) }
                        it.requestId = exploreAwemeList.requestId
                        it.logPbBean = exploreAwemeList.logPb
                        ServiceManager.get().getService(IRequestIdService::class.java).attachRequestId(index, it.aid + "35", exploreAwemeList.requestId)
                    }
                }
            }
            val exploreAwemeIds: MutableList<String> = mutableListOf()
            // Items without an aweme map to a fresh Aweme, and a null aid becomes an empty string,
            // so the registry gets one entry per item, skipped ones included.
            val awemeList = exploreAwemeList.items?.map { post -> post.aweme ?: Aweme() }
            awemeList?.let {
                exploreAwemeIds.addAll(it.map { aweme -> aweme.aid ?: "" })
                // Registering feed aids before the card pass is what lets the card loop below drop
                // videos already shown in the main list.
                ExploreFeedRegistry.awemeIds.addAll(exploreAwemeIds)
            }
            ServiceHolder2.recordRequest(exploreAwemeList.requestId, exploreAwemeList.logPb)

            ExploreApiMonitor.requestId(exploreAwemeList.requestId)

            if (CustomFeedHolder.isEnabled() && exploreAwemeList.hasEnoughCards()) {
                exploreAwemeList.cards?.let { cardsList ->
                    // 自定义卡片
                    val customTopicCards = ExploreCardInsertResultStruct.getCustomTopicCards(cardsList)
                    customTopicCards.forEach { customTopicCard ->
                        val tempAwemes = customTopicCard.topicAwemes?.let {
                            // Filtering works on a copy that is then assigned back, so the removal
                            // does not change the list object the card held before.
                            ArrayList(it)
                        }
                        tempAwemes?.let { awemes ->
                            val iterator = awemes.iterator()
                            while (iterator.hasNext()) {
                                val aweme = iterator.next()
                                // A null aweme or aid is looked up as an empty string.
                                if (ExploreFeedRegistry.awemeIds.contains(aweme?.aid ?: "")) {
                                    iterator.remove()
                                }
                            }
                            customTopicCard.topicAwemes = awemes
                        }

                        // 卡片图片提前加载
                        if (FlagHolder472.isEnabled()) {
                            // Preloading runs after filtering, so only the card videos that remain
                            // are fetched.
                            ImagePreloadHelper.preload(
                                    AppContextHolder20.context(),
                                    ImagePriority.IMMEDIATE,
                                    customTopicCard.topicAwemes,
                                    WhiteScreenConfigHolder.currentConfig()
                            )
                        }

                        // 自定义卡片的视频 requestId 和上一块内容统一
                        customTopicCard.topicAwemes?.forEachIndexed { index, aweme ->
                            pluggableSpi(IAwemeService::class.java)?.resolveAweme(aweme)?.let { result ->
                                result.requestId = exploreAwemeList.requestId
                                result.logPbBean = exploreAwemeList.logPb
                                // Unlike main items, resolved card awemes are not written back
                                // into the card; only their fields are stamped, and the index is
                                // the position inside the card.
                                pluggableSpi(IRequestIdService::class.java)?.attachRequestId(
                                    index,
                                    result.aid + "35",
                                    exploreAwemeList.requestId
                                )
                            }
                        }
                    }
                }
            }

            // 群聊卡片
            if (FlagHolder412.isAvailable() && FlagHolder412.isAvailable()) {
                val customTopicCards = ExploreCardInsertResultStruct.getCustomTopicCardsFromList(
                    exploreAwemeList.cards ?: emptyList()
                )
                val exploreTabChatGroup = customTopicCards.isNotEmpty()
                if (exploreTabChatGroup) {
                    // 过滤掉已经添加过的群聊
                    exploreAwemeList.cards?.forEach { cardsList ->
                        val chatGroupStructList = cardsList.chatGroupCard?.exploreChatGroups
                        if (FlagHolder412.isAvailable() && chatGroupStructList != null) {
                            val chatGroupIterator = chatGroupStructList.iterator()
                            while (chatGroupIterator.hasNext()) {
                                val chatGroup = chatGroupIterator.next()
                                // Groups recorded by an earlier response are removed from the card
                                // in place; a null group id is looked up as -1.
                                if (ExploreFeedRegistry.groupIds.contains(chatGroup.groupId ?: -1L)) {
                                    chatGroupIterator.remove()
                                }
                            }
                        }
                    }

                    exploreAwemeList.cards?.let { cardList ->
                        val customTopicCardList = ExploreCardInsertResultStruct.getCustomTopicCardsFromList(cardList)
                        customTopicCardList.forEach { card ->
                            if (FlagHolder412.isAvailable() && card != null) {
                                // Recording ids only after filtering keeps this response's groups
                                // but makes later responses drop them; a null id is stored as -1.
                                ExploreFeedRegistry.groupIds.add(card.groupId ?: -1L)
                            }

                            // 预加载群聊头像
                            val context = AppContextHolder20.context()
                            val url = card.avatarUrl
                            val priority = ImagePriority.IMMEDIATE
                            // The avatar preload is handed to the executor rather than run inline.
                            ExecutorHolder11.getExecutor().execute(
                                ARunnableS26S1200000_25(context, priority, url, 1)
                            )
                        }
                    }
                }
            }
        }
        return exploreAwemeList
    }
}
