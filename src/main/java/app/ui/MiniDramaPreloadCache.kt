/*
 * Keeps preloaded mini drama tab and three-column responses both in memory fields and in a
 * KevaCache store whose keys carry the current user id. The save methods stamp a response with
 * local or server time, set the memory field and write its JSON under that key. The getValid
 * methods try the memory copy first and then parse the disk JSON, accepting a copy only when it
 * has non-empty items (feed items or scenes) and non-empty skylight blocks. The tab result is
 * trimmed to one feed item before it is returned, and insertHistoryItem rebuilds skylight blocks
 * around an updated history list.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlockInfo
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabCacheWrapper
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaThreeColumnCacheWrapper

/**
 * 预请求缓存 — 缓存键 = mini_drama_tab_preload_cache_ + userId。
 * 三栏缓存键 = mini_drama_tab_three_column_preload_cache_ + userId。
 */
object MiniDramaPreloadCache {

    /**
     * Both cache kinds share this store and are told apart only by their key prefix.
     */
    @JvmField
    val kevaCache = KevaCache("MiniDramaTabPreload")

    /**
     * Holds the last tab response saved in this process; it is read before the disk copy and
     * replaced on each saveTabCache.
     */
    @JvmField
    var tabCache: MiniDramaTabCacheWrapper? = null
    /**
     * MiniDramaTopTabLoader clears this after it consumes a fresh three-column cache.
     */
    @JvmField
    var threeColumnCache: MiniDramaThreeColumnCacheWrapper? = null
    @JvmField
    var preloadDone: Boolean = false
    /**
     * MiniDramaTopTabLoader copies this value into the top tab performance event.
     */
    @JvmField
    var preloadTaskStatus: String = ""

    @JvmStatic
    fun currentPreloadTaskStatus(): String = preloadTaskStatus

    /**
     * The key depends on the user currently logged in, so a user switch reads and writes a
     * different entry; the builder is taken from StringBuilderPool, and release returns the built
     * string.
     */
    @JvmStatic
    fun tabCacheKey(): String = StringBuilderPool.release(
        StringBuilderPool.acquire().append("mini_drama_tab_preload_cache_")
            .append((AccountProvider.userService() as AccountUserService).curUserId)
    )

    @JvmStatic
    fun threeColumnCacheKey(): String = StringBuilderPool.release(
        StringBuilderPool.acquire().append("mini_drama_tab_three_column_preload_cache_")
            .append((AccountProvider.userService() as AccountUserService).curUserId)
    )

    // Keeps only the first (or last) feed item of the cached response.
    @JvmStatic
    fun buildNewWrapper(wrapper: MiniDramaTabCacheWrapper, isThreeColumn: Boolean): MiniDramaTabCacheWrapper {
        // The list starts empty, so a response with a missing or empty feed list yields a copy
        // with no feed items.
        val feedItems = ArrayList<Any>()
        val feedItemList = wrapper.resp?.feedItemList
        if (feedItemList != null) {
            // Three-column callers keep the first item and all other callers keep the last; e.g.
            // items [a, b, c] give [a] or [c].
            val barItem = if (isThreeColumn) {
                ListUtils.firstOrNull(feedItemList)
            } else {
                ListUtils.lastOrNull(feedItemList)
            }
            if (barItem != null) {
                feedItems.add(barItem)
            }
        }
        // The original response's log pb is registered with the shared manager under its imprId
        // before the trimmed copy is made.
        val stash = LogPbManagerHolder.manager
        val imprId = wrapper.resp?.logPb?.imprId
        val feature = wrapper.resp?.logPb
        stash.putLogPb(imprId, feature)
        val newResp = wrapper.resp?.let { SeriesFeedResp.copyWith(it, feedItems, null, null, null, 4094) }
        // The original timestamp is kept, so freshness checks on the trimmed wrapper see the age
        // of the saved response.
        return MiniDramaTabCacheWrapper(wrapper.timeStamp, newResp)
    }

    @JvmStatic
    fun getValidTabCache(isThreeColumn: Boolean): MiniDramaTabCacheWrapper? {
        // This is the aid of the first in-memory cached item, or null when there is no in-memory
        // cache or feed list.
        val cachedAid = run {
            val items = tabCache?.resp?.feedItemList
            val first = items?.let { ListUtils.firstOrNull(it) as Aweme? }
            first?.let { it.aid }
        }
        val sameAsDnu = if (cachedAid != null) {
            val service = SeriesFeedServiceProvider.getService()
            val dnuAid = if (service != null && service.getTopFeed() != null) {
                DramaDnuFacade.getDnuAweme()?.aid
            } else {
                null
            }
            cachedAid == dnuAid
        } else {
            false
        }
        // The caches are read when SplashDelayGate allows caching, and also when it does not but
        // the cached first item is the same Aweme that DramaDnuFacade currently returns.
        val useMemCache = SplashDelayGate.isCacheEnabled() || sameAsDnu
        if (useMemCache) {
            val memberCache = tabCache
            if (memberCache != null) {
                val hasFeed = memberCache.resp?.feedItemList?.isNotEmpty() == true
                val hasBlocks = memberCache.resp?.skylightBlocks?.blocks?.isNotEmpty() == true
                // Both the feed list and the skylight blocks must be non-empty; a partial memory
                // copy falls through to the disk copy.
                if (hasFeed && hasBlocks) {
                    return buildNewWrapper(memberCache, isThreeColumn)
                }
            }

            // The disk copy is parsed from JSON under the current user's key; the parsed wrapper
            // is not stored back into tabCache.
            val kevaJson = KevaCache.getCachedString(kevaCache, tabCacheKey())
            if (kevaJson != null) {
                val diskCache = JsonHelper.fromJson(kevaJson, MiniDramaTabCacheWrapper::class.java) as MiniDramaTabCacheWrapper?
                if (diskCache != null) {
                    val hasFeed = diskCache.resp?.feedItemList?.isNotEmpty() == true
                    val hasBlocks = diskCache.resp?.skylightBlocks?.blocks?.isNotEmpty() == true
                    if (hasFeed && hasBlocks) {
                        return buildNewWrapper(diskCache, isThreeColumn)
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getValidThreeColumnCache(): MiniDramaThreeColumnCacheWrapper? {
        // Unlike the tab cache, there is no aid-based override here, so with caching disabled
        // neither memory nor disk is read.
        if (!SplashDelayGate.isCacheEnabled()) {
            return null
        }
        val memberCache = threeColumnCache
        // The memory copy is valid only with non-empty scenes plus non-empty skylight blocks, and
        // the same test is applied to the disk copy below.
        val hasScenes = memberCache?.resp?.scenes?.isNotEmpty() == true
        val hasBlocks = memberCache?.resp?.skylightBlocks?.blocks?.isNotEmpty() == true
        if (hasScenes && hasBlocks) {
            return memberCache
        }

        val kevaJson = KevaCache.getCachedString(kevaCache, threeColumnCacheKey())
        val diskCache = if (kevaJson != null) {
            JsonHelper.fromJson(kevaJson, MiniDramaThreeColumnCacheWrapper::class.java) as MiniDramaThreeColumnCacheWrapper?
        } else {
            null
        }
        val hasDiskScenes = diskCache?.resp?.scenes?.isNotEmpty() == true
        val hasDiskBlocks = diskCache?.resp?.skylightBlocks?.blocks?.isNotEmpty() == true
        if (hasDiskScenes && hasDiskBlocks) {
            return diskCache
        }
        return null
    }

    @JvmStatic
    fun saveTabCache(response: SeriesFeedResp?) {
        // The clock choice matches MiniDramaCacheChecker, so saved timestamps and later age checks
        // share a time base; here the INetwork service comes from ServiceManager.
        val now = if (LocalClockSwitch.isEnabled()) {
            System.currentTimeMillis()
        } else {
            val network = ServiceManager.get().getService(INetwork::class.java)
            network.getServerTime()
        }
        tabCache = MiniDramaTabCacheWrapper(now, response)
        // The memory field is set before the write, and a null JSON result is replaced by an empty
        // string before putString.
        val json = JsonHelper.toJson(tabCache)
        kevaCache.putString(tabCacheKey(), json ?: "")
    }

    @JvmStatic
    fun saveThreeColumnCache(response: SeriesCenterListResponse?) {
        val now = if (LocalClockSwitch.isEnabled()) {
            System.currentTimeMillis()
        } else {
            // The pluggable INetwork server time is used when present, with local time as the
            // fallback.
            pluggableSpi(INetwork::class.java)?.getServerTime() ?: System.currentTimeMillis()
        }
        threeColumnCache = MiniDramaThreeColumnCacheWrapper(now, response)
        val json = JsonHelper.toJson(threeColumnCache)
        kevaCache.putString(threeColumnCacheKey(), json ?: "")
    }

    @JvmStatic
    fun markPreloadDone() {
        preloadDone = true
    }

    @JvmStatic
    fun insertHistoryItem(blocks: SkylightBlocks?, item: SkylightCommonItem): Pair<Boolean, SkylightBlocks?> {
        if (blocks == null) {
            return Pair(false, null)
        }
        val blockList = blocks.blocks
        if (blockList == null) {
            return Pair(false, blocks)
        }
        val historyBlock = blockList.find { it.cardStyle == 9 }
        if (historyBlock == null) {
            return Pair(false, blocks)
        }
        val list = historyBlock.historyList
        if (list == null) {
            return Pair(false, blocks)
        }
        val mutable = list.toMutableList()
        if (mutable.isEmpty()) {
            return Pair(false, blocks)
        }
        // An entry with the same collectionId is removed so the item appears once; otherwise a
        // list of five or more loses its last entry. E.g. [A,B,C,D,E] plus new F gives
        // [F,A,B,C,D], while adding C gives [C,A,B,D,E].
        val alreadyExists = mutable.any { it.collectionId == item.collectionId }
        if (alreadyExists) {
            mutable.removeAll { it.collectionId == item.collectionId }
        } else if (mutable.size >= 5) {
            MutableListUtils.removeLast(mutable)
        }
        ListProtector.add(mutable, 0, item)

        // Copy the block list, replacing the history block with the updated one
        val newBlockList = blocks.blocks?.map { inputItem ->
            if (inputItem.cardStyle == 9) {
                SkylightBlockInfo(inputItem.cardStyle, mutable, inputItem.trendingList, inputItem.sceneList)
            } else {
                inputItem
            }
        }
        val updatedBlocks = blocks.copy(newBlockList)
        return Pair(true, updatedBlocks)
    }
}
