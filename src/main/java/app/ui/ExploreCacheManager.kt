/*
 * Keeps an in-memory copy of an explore feed list and its inserted cards, backed by a key-value
 * store that holds the serialized list, the cards and a save timestamp. isCacheValid answers from
 * memory when a list is held. Otherwise it restores the stored list, but only if the timestamp is
 * set and younger than the configured expireTime, and reports the outcome. saveList and saveCards
 * replace the in-memory values, trimCachedItems cuts the list and hands persisting to a background
 * executor, and clearPersistedCache blanks the stored keys. The in-memory fields are written under
 * cacheLock, and a successful account switch drops them.
 */
package app.ui

import app.runnables.ExploreCacheTrimRunnable
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min

/**
 * The object registers itself as the account listener in init, so onAccountResult runs for every
 * account switch.
 */
internal object ExploreCacheManager : AccountListener2 {
    /**
     * Guards writes of cachedList and cachedCards; isCachedIdsConsistent takes no lock itself and
     * relies on its caller holding this one.
     */
    private val cacheLock = ReentrantLock()

    /**
     * Ids compared position by position with the cached list's aweme aids to decide whether
     * trimming and saving can be skipped.
     */
    @Volatile
    private var cachedIds: List<String> = CopyOnWriteArrayList()

    /**
     * Null means nothing has been looked up yet; a list with isPlaceholder set is either an empty
     * marker left by a failed lookup or a list restored from the store, and such lists are not
     * reported again on later checks.
     */
    @Volatile
    private var cachedList: ExploreAwemeList? = null

    @Volatile
    private var cachedCards: List<ExploreCardInsertResultStruct>? = null

    /**
     * Runs on first access of the object, hooking account switches and the top activity holder
     * before any cache call proceeds.
     */
    init {
        ServiceManager.get().getService(IAccountService::class.java).registerListener(this)
        ActivityStack2.getInstance().topHolder.addListener(ExploreUnconsumedCacheObserver)
    }

    /**
     * Calls the factory on each access instead of holding one repository instance.
     */
    private val store: KeyValueStore13
        get() = RepositoryFactory2.create(PageKeyFactory.create("explore"), "explore_unconsumed_cache")

    /**
     * May return a placeholder, so callers cannot treat non-null as "real data present".
     */
    fun getCachedList(): ExploreAwemeList? {
        return cacheLock.withLock { cachedList }
    }

    /**
     * Returns true only when the cached list holds at least validModelCnt items, and only if the
     * feature and the launch or manual refresh switch are on; the lazy setting picks between two
     * equivalent paths that differ in how much runs under the lock.
     */
    fun isCacheValid(reason: String, shouldReport: Boolean, isLaunch: Boolean): Boolean {
        if (!ExploreFakeRefreshConfigHolder.config.enable) return false
        if (isLaunch) {
            if (!ExploreFakeRefreshConfigHolder.config.enableLaunchRefresh) return false
        } else {
            if (!ExploreFakeRefreshConfigHolder.config.enableManualRefresh) return false
        }
        return if ((LazySettingHolderB.lazySetting.value as Boolean)) {
            // Only reads and writes of the in-memory cache take the lock; loading runs outside it
            val currentList = cacheLock.withLock { cachedList }
            // In-memory hit: for example with validModelCnt 6 and 4 cached items the result is
            // false, reported as NO_ENOUGH_CACHE unless the list is a placeholder.
            if (currentList != null) {
                StringBuilderUtils.traceLog(StringBuilderUtils.newBuilder().append("iscachevalida ").append(currentList.items?.size))
                val isCacheModelCntValid =
                    (currentList.items?.size ?: 0) >= ExploreFakeRefreshConfigHolder.config.validModelCnt
                if (shouldReport && !currentList.isPlaceholder) {
                    report(
                        FakeRefreshEvent(
                            isCacheModelCntValid,
                            reason,
                            if (isCacheModelCntValid) FakeRefreshResultType.SUCCESS.value else FakeRefreshResultType.NO_ENOUGH_CACHE.value
                        )
                    )
                }
                isCacheModelCntValid
            } else {
                // A timestamp of 0 (the default when the key is absent) means nothing was
                // persisted.
                val saved = store.getLong("key_cache_explore_timestamp", 0)
                if (saved <= 0) {
                    // When reporting, an empty placeholder is kept so the next call takes the
                    // in-memory path, returning false without reading the store or reporting
                    // again; without reporting nothing is kept and the store is read again next
                    // time.
                    if (shouldReport) {
                        report(FakeRefreshEvent(false, reason, FakeRefreshResultType.NO_CACHE.value))
                        cacheLock.withLock {
                            cachedList = ExploreAwemeList().apply { isPlaceholder = true }
                        }
                        return false
                    }
                    return false
                }
                // expireTime is in seconds: with 3600 and a save two hours ago, 7,200,000 ms ≥
                // 3,600,000 ms, so the cache counts as expired.
                if (System.currentTimeMillis() - saved >= TimeUnit.SECONDS.toMillis(ExploreFakeRefreshConfigHolder.config.expireTime)) {
                    if (shouldReport) {
                        report(FakeRefreshEvent(false, reason, FakeRefreshResultType.EXPIRED.value))
                        cacheLock.withLock {
                            cachedList = ExploreAwemeList().apply { isPlaceholder = true }
                        }
                        return false
                    }
                    return false
                }
                val listStr = store.getString("key_cache_explore_list", "")
                // The parse may yield null, in which case no list is cached and the model count
                // below stays 0.
                val exploreAwemeListObj = GsonProtectorUtils.fromJson(GsonHolder6.gson, listStr, ExploreAwemeList::class.java)
                exploreAwemeListObj?.apply {
                    items?.let { list ->
                        for (item in list) {
                            val aweme = item.aweme
                            if (aweme == null || aweme.aid == null) {
                                AsyncLogger.log(6, "jdoe", "illegal Aweme need del")
                                break
                            }
                        }
                        // The predicate matches items whose aid is null or empty, so the count
                        // below is taken after these are filtered.
                        ListUtils14.removeItems(list, { it.aweme?.aid.isNullOrEmpty() }, true)
                    }
                    // Marked as placeholder so later in-memory hits do not report this restored
                    // list a second time.
                    isPlaceholder = true
                    cacheLock.withLock {
                        cachedList = this
                    }
                    ServiceHolder2.putJson(requestId, logPb)
                }
                StringBuilderUtils.traceLog(StringBuilderUtils.newBuilder().append("iscachevalidb ").append(exploreAwemeListObj?.items?.size))
                // Cards are loaded only when isEnabled() holds; any parse failure is swallowed and
                // leaves cachedCards as it was.
                if (isEnabled()) {
                    try {
                        val cardsListStr = store.getString("key_cache_explore_cards", "")
                        val cardsList = GsonHolder6.gson.fromJson<List<ExploreCardInsertResultStruct>>(
                            cardsListStr,
                            ExploreCardInsertResultTypeToken().getType()
                        )
                        cacheLock.withLock { cachedCards = cardsList }
                    } catch (t: Throwable) {
                    }
                }
                var modelCount = 0
                exploreAwemeListObj?.items?.let {
                    modelCount = it.size
                }
                // A null parse gives modelCount 0, which passes only if validModelCnt is 0 or
                // less.
                val isCacheModelCntValid = modelCount >= ExploreFakeRefreshConfigHolder.config.validModelCnt
                if (shouldReport) {
                    report(
                        FakeRefreshEvent(
                            isCacheModelCntValid,
                            reason,
                            if (isCacheModelCntValid) FakeRefreshResultType.SUCCESS.value else FakeRefreshResultType.NO_ENOUGH_CACHE.value
                        )
                    )
                }
                isCacheModelCntValid
            }
        } else {
            // The whole check, including loading from the store, runs under the lock
            cacheLock.withLock {
                if (cachedList != null) {
                    StringBuilderUtils.traceLog(StringBuilderUtils.newBuilder().append("iscachevalida ").append(cachedList?.items?.size))
                    val isCacheModelCntValid = (cachedList?.items?.size ?: 0) >= ExploreFakeRefreshConfigHolder.config.validModelCnt
                    if (shouldReport && cachedList?.isPlaceholder == false) {
                        report(
                            FakeRefreshEvent(
                                isCacheModelCntValid,
                                reason,
                                if (isCacheModelCntValid) FakeRefreshResultType.SUCCESS.value else FakeRefreshResultType.NO_ENOUGH_CACHE.value
                            )
                        )
                    }
                    return isCacheModelCntValid
                }
                val saved = store.getLong("key_cache_explore_timestamp", 0)
                if (saved <= 0) {
                    if (shouldReport) {
                        report(FakeRefreshEvent(false, reason, FakeRefreshResultType.NO_CACHE.value))
                        // Same placeholder rule as the other path: kept only when reporting, so
                        // silent checks keep re-reading the store.
                        cachedList = ExploreAwemeList().apply { isPlaceholder = true }
                    }
                    return false
                }
                if (System.currentTimeMillis() - saved >= TimeUnit.SECONDS.toMillis(ExploreFakeRefreshConfigHolder.config.expireTime)) {
                    if (shouldReport) {
                        report(FakeRefreshEvent(false, reason, FakeRefreshResultType.EXPIRED.value))
                        cachedList = ExploreAwemeList().apply { isPlaceholder = true }
                    }
                    return false
                }
                val storedListStr = store.getString("key_cache_explore_list", "")
                // Here the list is parsed with plain Gson, so a parse exception propagates to the
                // caller instead of being handled.
                val loadedList = GsonHolder6.gson.fromJson(storedListStr, ExploreAwemeList::class.java)
                if (loadedList != null) {
                    loadedList.items?.let { list ->
                        for (item in list) {
                            val aweme = item.aweme
                            if (aweme == null || aweme.aid == null) {
                                AsyncLogger.log(6, "jdoe", "illegal Aweme need del")
                                break
                            }
                        }
                        ListUtils14.removeItems(list, { it.aweme?.aid.isNullOrEmpty() }, true)
                    }
                    cachedList = loadedList
                    cachedList?.isPlaceholder = true
                    ServiceHolder2.putJson(cachedList?.requestId, cachedList?.logPb)
                }
                StringBuilderUtils.traceLog(StringBuilderUtils.newBuilder().append("iscachevalidb ").append(cachedList?.items?.size))
                if (isEnabled()) {
                    try {
                        val cardsStr = store.getString("key_cache_explore_cards", "")
                        val cardsList = GsonHolder6.gson.fromJson<List<ExploreCardInsertResultStruct>>(
                            cardsStr,
                            ExploreCardInsertResultListTypeToken().getType()
                        )
                        cachedCards = cardsList
                    } catch (t: Throwable) {
                    }
                }
                var modelCount = 0
                loadedList?.items?.let {
                    modelCount = it.size
                }
                val isCacheModelCntValid = modelCount >= ExploreFakeRefreshConfigHolder.config.validModelCnt
                if (shouldReport) {
                    report(
                        FakeRefreshEvent(
                            isCacheModelCntValid,
                            reason,
                            if (isCacheModelCntValid) FakeRefreshResultType.SUCCESS.value else FakeRefreshResultType.NO_ENOUGH_CACHE.value
                        )
                    )
                }
                isCacheModelCntValid
            }
        }
    }

    /**
     * True only when the list and its items are non-null, the sizes match and every id equals the
     * aid at the same index; two empty lists count as consistent. Example: ids [a, b] against aids
     * [a, c] gives false.
     */
    private fun isCachedIdsConsistent(): Boolean {
        if (cachedList != null && cachedList?.items != null && cachedIds.size == cachedList?.items?.size) {
            for ((index, id) in cachedIds.withIndex()) {
                if (id != cachedList?.items?.getItem(index)?.aweme?.aid) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Ignored when the feature is off or the list is a placeholder, so a marker or restored list
     * is never stored back as fresh data.
     */
    fun saveList(newList: ExploreAwemeList) {
        if (!ExploreFakeRefreshConfigHolder.config.enable) return
        if (newList.isPlaceholder) return
        val copiedList = ExploreAwemeList()
        // A new mutable list holding the same items, so later trimming of the cached list's items
        // does not touch the caller's list.
        copiedList.items = newList.items?.toMutableList() ?: mutableListOf()
        copiedList.logPb = newList.logPb
        copiedList.requestId = newList.requestId
        copiedList.hasMore = newList.hasMore
        copiedList.algoMap = newList.algoMap
        copiedList.cards = newList.cards
        cacheLock.withLock {
            cachedList = copiedList
        }
    }

    /**
     * A list without cards leaves the previously cached cards in place.
     */
    fun saveCards(newList: ExploreAwemeList) {
        if (!isEnabled()) return
        if (newList.cards == null) return
        cacheLock.withLock {
            cachedCards = newList.cards
        }
    }

    /**
     * Only the store is cleared; the zero timestamp makes the next uncached isCacheValid report
     * NO_CACHE, while any list already in memory is still served.
     */
    fun clearPersistedCache() {
        store.putString("key_cache_explore_list", "")
        store.putLong("key_cache_explore_timestamp", 0)
        store.putString("key_cache_explore_cards", "")
    }

    /**
     * Skips when nothing is cached or the ids already match. Otherwise it keeps at most
     * maxCacheCnt items, e.g. 30 of 50, and queues a save.
     */
    fun trimCachedItems() {
        if (!ExploreFakeRefreshConfigHolder.config.enable) return
        if (!ExploreFakeRefreshConfigHolder.config.enableLaunchRefresh && !FlagHolder362.isEnabled()) return
        if ((LazySettingHolderB.lazySetting.value as Boolean)) {
            // Boxes carry the snapshot taken under the lock to the runnable, which runs after the
            // lock is released.
            val currentListBox = ValueBox<ExploreAwemeList?>()
            val currentCardsListBox = ValueBox<List<ExploreCardInsertResultStruct>?>()
            cacheLock.withLock {
                if (cachedList == null) return
                if (isCachedIdsConsistent()) return
                currentListBox.element = cachedList ?: return
                // Keep at most maxCacheCnt items before handing the list to the executor
                val listItems = currentListBox.element?.items
                val sublistCount = min(ExploreFakeRefreshConfigHolder.config.maxCacheCnt, currentListBox.element?.items?.size ?: 0)
                // The box holds the cachedList object itself, so this also shortens the in-memory
                // list; subList returns a view over the previous item list.
                currentListBox.element?.items = listItems?.subList(0, sublistCount)
                currentCardsListBox.element = cachedCards
            }
            ExecutorHolder11.getExecutor().execute(
                ExploreCacheTrimRunnable(currentListBox, currentCardsListBox, 26)
            )
        } else {
            cacheLock.withLock {
                if (cachedList == null) return
                if (isCachedIdsConsistent()) return
                cachedList?.items = cachedList?.items?.subList(
                    0,
                    kotlin.math.min(
                        ExploreFakeRefreshConfigHolder.config.maxCacheCnt,
                        cachedList?.items?.size ?: 0
                    )
                )
            }
            // This path trims in place and queues the save task without passing it any data.
            ExecutorHolder11.getExecutor().execute(ExploreCacheLegacySaveTask)
        }
    }

    /**
     * Only a successful switch clears memory, whatever the action code; the stored list is kept,
     * so the next check may restore it from the store.
     */
    override fun onAccountResult(action: Int, switchSuccess: Boolean, switchResultCode: Int, newUser: User?) {
        if (switchSuccess) {
            cacheLock.withLock {
                cachedList = null
                cachedCards = null
            }
        }
    }
}
