/*
 * Bundles thirteen background tasks behind one Callable: the constructor stores two untyped slots,
 * first and second, plus an integer type, and call() dispatches on type to one companion function.
 * Each function casts the slots to the types its task expects and returns its result as Any?.
 * Every function brackets its work between TraceLogger.begin and TraceLogger.end with the same
 * label. The tasks refresh sticker effect states, start effect downloads, rebuild and update
 * filter lists under a lock on DefaultFilterSource, update designer info, compute sticker download
 * states and register a config listener. A type paired with slot values of the wrong classes fails
 * with ClassCastException only when call() runs.
 */
package Y

import X.CollectionUtils2
import X.DefaultFilterInfoFetcher
import X.DefaultFilterProvider
import X.DefaultFilterSource
import X.DefaultInfoStickerSearchStateFetcher
import X.DefaultInfoStickerStateFetcher
import X.DesignerInfoHandler
import X.DownloadChecker
import X.DownloadRequest5
import X.DownloadState7
import X.DownloadTaskState
import X.EffectConfigHolder
import X.EffectListener4
import X.EffectNameResolver
import X.EffectPrefetchRepository
import X.EffectStateResolver
import X.FilterDataObserveBundle
import X.FilterDisplayInfo
import X.FilterEntry
import X.FilterMapperInput
import X.FilterMatcher
import X.FilterState5
import X.FilterStateInfo
import X.ProviderListFetcher
import X.ProviderStickerInfo
import X.ProviderStickerState
import X.SearchStickerInfo
import X.StickerState
import X.TraceLogger
import X.TripleSubscriber
import X.ValueBox

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect

import java.util.concurrent.Callable

/**
 * first and second are var, so a holder can be built and refilled before call() reads them; type
 * is fixed at construction and picks the task.
 */
open class ACallableS224S0200000_21(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val type: Int
) : Callable<Any?> {
    companion object {
        @JvmStatic
        fun fetchCategoryEffects(callable: ACallableS224S0200000_21): Any? {
            // Passes every effect of the category model to the resolver with false and returns
            // Unit, so the Callable result is non-null on success.
            TraceLogger.begin("StickerCoreLogicComponent@3a44.fetchCategoryEffects\$1\$onChanged\$1\$1\$1")
            val model = callable.first as CategoryEffectModel
            val resolver = callable.second as EffectStateResolver
            for (it in model.effects) {
                resolver.updateEffect(it, false)
            }
            val result = Unit
            TraceLogger.end("StickerCoreLogicComponent@3a44.fetchCategoryEffects\$1\$onChanged\$1\$1\$1")
            return result
        }

        @JvmStatic
        fun preloadFirstCollectEffect(callable: ACallableS224S0200000_21): Any? {
            // Same body as fetchCategoryEffects; only the trace label differs.
            TraceLogger.begin("TikTokRecordStickerPanelUiComponent@6ee6.preloadFirstCollectEffect\$1\$onChanged\$1\$2\$1")
            val model = callable.first as CategoryEffectModel
            val resolver = callable.second as EffectStateResolver
            for (it in model.effects) {
                resolver.updateEffect(it, false)
            }
            val result = Unit
            TraceLogger.end("TikTokRecordStickerPanelUiComponent@6ee6.preloadFirstCollectEffect\$1\$onChanged\$1\$2\$1")
            return result
        }

        @JvmStatic
        fun markEffectUsed(callable: ACallableS224S0200000_21): Any? {
            // effect is cast as nullable, so a null second slot is allowed here and only skips the
            // work.
            val platform = callable.first as EffectPlatform
            val effect = callable.second as Effect?
            TraceLogger.begin("EffectPlatform@7ec2.markEffectUsed\$1L")
            val effectManager = platform.effectHolder.manager
            // The effect is marked only when both the platform's manager and the effect are
            // non-null; both branches end the trace so begin and end stay paired, and the task
            // returns null in either case.
            if (effectManager != null && effect != null) {
                effectManager.effectPlatform.markEffectUsed(effect)
                TraceLogger.end("EffectPlatform@7ec2.markEffectUsed\$1L")
            } else {
                TraceLogger.end("EffectPlatform@7ec2.markEffectUsed\$1L")
            }
            return null
        }

        @JvmStatic
        fun download(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultStickerDataManager@c35d.download\$1")
            // Returns whatever the downloader yields for the request's effect, without inspecting
            // it.
            val downloader = (callable.first as DefaultStickerDataManager).downloadDelegate.downloader
            val request = callable.second as DownloadRequest5
            val b = downloader.download(request.effect)
            TraceLogger.end("DefaultStickerDataManager@c35d.download\$1")
            return b
        }

        @JvmStatic
        fun handleFilterDataUpdate(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultFilterSource@9a4.handleFilterDataUpdate\$1")
            // Built inside the lock but also read after it, so it is declared outside the
            // synchronized block.
            val list = ArrayList<TripleSubscriber<FilterEntry, FilterStateInfo, FilterBean>>()
            val source = callable.first as DefaultFilterSource
            val input = callable.second as FilterMapperInput
            // Locks the source so usingDefault, entries and infoMap change together;
            // handleFilterInfoUpdate takes the same lock before it rewrites entries and infoMap.
            synchronized(source) {
                // Identity comparison: true only when the input is the DefaultFilterProvider
                // singleton itself.
                source.usingDefault = input === DefaultFilterProvider.instance
                for (pair in input.categories) {
                    for (entry in (pair.second as List<FilterEntry>)) {
                        // Looks up the triple from the previous update whose entry equals this
                        // one, so its FilterBean can be reused instead of replaced.
                        val existing = source.entries.find { entry == it.first }
                        // Without a stored state the entry gets FILTER_STATE_UNKNOWN with empty
                        // path and folder until handleFilterInfoUpdate supplies real data.
                        val info = source.infoMap[entry.id] ?: FilterStateInfo(entry.id, FilterState5.FILTER_STATE_UNKNOWN, "", "")
                        // apply mutates the reused bean in place; a new FilterBean is created only
                        // for entries that had no earlier triple.
                        val bean = (existing?.third ?: FilterBean()).apply {
                            EffectNameResolver.applyEntry(this, entry)
                            setFilterFilePath(info.filePath)
                            setFilterFolder(info.folder)
                            EffectNameResolver.applyCategory(pair.first as EffectCategoryResponse, this)
                        }
                        list.add(TripleSubscriber(entry, info, bean))
                    }
                }
                // Replaces entries wholesale, so entries missing from this input are dropped along
                // with their beans.
                source.entries.clear()
                source.entries.addAll(list)
            }
            // Computed outside the lock from the local list, so later changes to source.entries
            // cannot affect this result.
            val allList = list.map { it.third }
            // Keeps only beans whose state is FILTER_STATE_DOWNLOAD_SUCCESS; second is never null
            // here because each triple above gets a non-null info.
            val hasDownloads = list.filter { it.second!!.state == FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS }.map { it.third }
            val categories = input.categories
            val pairs = ArrayList<Pair<EffectCategoryResponse, List<FilterBean?>>>()
            // For each category, collects the beans that FilterMatcher pairs with its entries; a
            // category with three entries where one matches yields one bean, and a category with
            // no matches is left out of pairs.
            if (categories.isNotEmpty()) {
                for (pair in categories) {
                    val beans = ArrayList<FilterBean?>()
                    for (entry in (pair.second as List<FilterEntry>)) {
                        val match = allList.find { FilterMatcher.matches(it, entry) }
                        if (match != null) {
                            beans.add(match)
                        }
                    }
                    if (beans.isNotEmpty()) {
                        pairs += (pair.first as EffectCategoryResponse) to beans
                    }
                }
            } else {
                // With no categories in the input, pairs holds a single entry for
                // DefaultFilterProvider.defaultCategory.
                pairs += DefaultFilterProvider.defaultCategory to allList
            }
            val responses = input.categories.map { it.first }
            // Effects of all categories, keyed by their name
            val map = LinkedHashMap<String, Effect>()
            // A later effect with a name already in the map overwrites the earlier one while
            // keeping that key's original insertion position.
            for (r in responses) {
                r.totalEffects?.forEach { e ->
                    if (e != null && e.name != null) {
                        map[e.name!!] = e
                    }
                }
            }
            // Bundles the full bean list, the category responses, the grouped pairs, the name map
            // and the downloaded beans as the task result.
            val bundle = FilterDataObserveBundle(allList, responses, pairs, map, hasDownloads)
            TraceLogger.end("DefaultFilterSource@9a4.handleFilterDataUpdate\$1")
            return bundle
        }

        @JvmStatic
        fun handleFilterInfoUpdate(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultFilterSource@9a4.handleFilterInfoUpdate\$1")
            // The box carries the rebuilt list out of the synchronized block for the filtering
            // done after it.
            val dh = ValueBox<List<TripleSubscriber<FilterEntry, FilterStateInfo, FilterBean>>>()
            val source = callable.first as DefaultFilterSource
            val infos = callable.second as Map<String, FilterStateInfo>
            synchronized(source) {
                val list = ArrayList<TripleSubscriber<FilterEntry, FilterStateInfo, FilterBean>>(
                    CollectionUtils2.collectionSizeOrDefault(source.entries, 10)
                )
                // Keeps each existing entry and bean but swaps in the new state info; ids absent
                // from infos fall back to FILTER_STATE_UNKNOWN with empty path and folder.
                for (triple in source.entries) {
                    val info = infos[triple.first.id] ?: FilterStateInfo(triple.first.id, FilterState5.FILTER_STATE_UNKNOWN, "", "")
                    val a = triple.first
                    val b = triple.third
                    val fb = b
                    // The bean is updated in place, so any holder of the same FilterBean sees the
                    // new path and folder.
                    fb.setFilterFilePath(info.filePath)
                    fb.setFilterFolder(info.folder)
                    list.add(TripleSubscriber(a, info, b))
                }
                dh.element = list
                source.entries.clear()
                source.entries.addAll(dh.element!!)
                // infoMap is replaced entirely, so the next handleFilterDataUpdate looks states up
                // in this map.
                source.infoMap.clear()
                source.infoMap.putAll(infos)
            }
            // Returns only beans whose state is FILTER_STATE_DOWNLOAD_SUCCESS, copied into a fresh
            // ArrayList<Any>.
            val downloaded = dh.element!!.filter { it.second!!.state == FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS }.map { it.third }
            val list2 = ArrayList<Any>()
            list2.addAll(downloaded)
            TraceLogger.end("DefaultFilterSource@9a4.handleFilterInfoUpdate\$1")
            return list2
        }

        @JvmStatic
        fun requestFilterInfos(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultFilterInfoFetcher@4129.requestActual\$1")
            val entries = callable.first as List<FilterEntry>
            val fetcher = callable.second as DefaultFilterInfoFetcher
            val list = ArrayList<FilterStateInfo>(CollectionUtils2.collectionSizeOrDefault(entries, 10))
            for (entry in entries) {
                val state: FilterState5
                val taskState: DownloadTaskState?
                if (fetcher.matcher.isDownloaded(entry)) {
                    state = FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS
                } else {
                    taskState = fetcher.downloadManager.getTaskState(entry)
                    state = if (taskState != null && (taskState == DownloadTaskState.PENDING || taskState == DownloadTaskState.START)) {
                        FilterState5.FILTER_STATE_DOWNLOADING
                    } else if (fetcher.provider.isCached(entry)) {
                        FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS
                    } else {
                        FilterState5.FILTER_STATE_NOT_DOWNLOAD
                    }
                }
                val display: FilterDisplayInfo
                // Path and folder come from the matcher when it reports the entry downloaded, from
                // the provider when success came from its cache, and from
                // EffectNameResolver.EMPTY_INFO otherwise.
                if (fetcher.matcher.isDownloaded(entry)) {
                    display = fetcher.matcher.getDisplay(entry.id)
                } else {
                    display = if (state == FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS) {
                        fetcher.provider.getDisplay(entry.id)
                    } else {
                        EffectNameResolver.EMPTY_INFO
                    }
                }

                // One info per entry, in the same order as the input list.
                list.add(FilterStateInfo(entry.id, state, display.filePath, display.folder))
            }
            TraceLogger.end("DefaultFilterInfoFetcher@4129.requestActual\$1")
            return list
        }

        @JvmStatic
        fun updateUser(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DesignerInfoHandler@c189.updateUser\$1")
            // Passes the effect's designerId and designerEncryptedId to the handler's userUpdater
            // and returns whatever it returns.
            val designerId = (callable.first as Effect).designerId
            val result = (callable.second as DesignerInfoHandler).userUpdater.invoke(
                designerId,
                (callable.first as Effect).designerEncryptedId
            )
            TraceLogger.end("DesignerInfoHandler@c189.updateUser\$1")
            return result
        }

        @JvmStatic
        fun requestInfoStickerStates(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultInfoStickerStateFetcher@8c00.requestActual\$1")
            val effects = callable.first as List<Effect>
            val fetcher = callable.second as DefaultInfoStickerStateFetcher
            val list = ArrayList<DownloadState7>(CollectionUtils2.collectionSizeOrDefault(effects, 10))
            // An effect that is still downloading reports DOWNLOADING even when the resolver also
            // considers it downloaded, since that check runs first.
            for (e in effects) {
                val state: DownloadState7?
                if (DownloadChecker.isDownloading(fetcher.manager, e)) {
                    state = DownloadState7.DOWNLOADING
                } else if (fetcher.resolver.isDownloaded(e)) {
                    state = DownloadState7.DOWNLOAD_SUCCESS
                } else {
                    state = DownloadState7.NOT_DOWNLOAD
                }
                // One state per effect, in input order.
                list.add(state)
            }
            TraceLogger.end("DefaultInfoStickerStateFetcher@8c00.requestActual\$1")
            return list
        }

        @JvmStatic
        fun downloadProviderSticker(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultInfoStickerProviderRepository@ebfa.downloadProviderSticker\$2")
            val repository = (callable.first as EffectPrefetchRepository)
            // Downloads the provider effect with the flag set to true and returns the result of
            // mapWith applied with an AkS469S0100000_21 built from the repository and 39.
            val b = repository.downloader.download(callable.second as ProviderEffect, true)
                .mapWith(AkS469S0100000_21(repository, 39))
            TraceLogger.end("DefaultInfoStickerProviderRepository@ebfa.downloadProviderSticker\$2")
            return b
        }

        @JvmStatic
        fun requestProviderStickerStates(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultInfoStickerProviderStateFetcher@55d4.requestActual\$1")
            val effects = callable.first as List<ProviderEffect>
            val fetcher = callable.second as ProviderListFetcher
            // Each effect maps to a ProviderStickerInfo pairing the resolver's description with a
            // state; downloading is checked before downloaded, as in requestInfoStickerStates.
            val infos = effects.map { e ->
                val description = fetcher.resolver.describe(e)
                val state = when {
                    DownloadChecker.isDownloading(fetcher.manager, e) -> ProviderStickerState.PROVIDER_STICKER_STATE_DOWNLOADING
                    fetcher.resolver.isDownloaded(e) -> ProviderStickerState.PROVIDER_STICKER_STATE_DOWNLOAD_SUCCESS
                    else -> ProviderStickerState.PROVIDER_STICKER_STATE_NOT_DOWNLOAD
                }

                ProviderStickerInfo(state, description)
            }
            TraceLogger.end("DefaultInfoStickerProviderStateFetcher@55d4.requestActual\$1")
            return infos
        }

        @JvmStatic
        fun initObservable(callable: ACallableS224S0200000_21): Any? {
            // Adds the listener from second to the config holder in first and returns Unit.
            TraceLogger.begin("EffectConfigPresenter@ba9f.initObservable\$3\$1")
            (callable.first as EffectConfigHolder).addListener(callable.second as EffectListener4)
            val result = Unit
            TraceLogger.end("EffectConfigPresenter@ba9f.initObservable\$3\$1")
            return result
        }

        @JvmStatic
        fun requestSearchStickerStates(callable: ACallableS224S0200000_21): Any? {
            TraceLogger.begin("DefaultInfoStickerSearchStateFetcher@a84d.requestActual\$1")
            val effects = callable.first as List<InfoStickerEffect>
            val fetcher = callable.second as DefaultInfoStickerSearchStateFetcher
            val list = ArrayList<SearchStickerInfo>(CollectionUtils2.collectionSizeOrDefault(effects, 10))
            // Same precedence as the provider task: downloading first, then downloaded, else not
            // downloaded, each paired with the resolver's description.
            for (e in effects) {
                val description = fetcher.resolver.describe(e)
                val state = when {
                    DownloadChecker.isDownloading(fetcher.manager, e) -> StickerState.SEARCH_STICKER_STICKER_DOWNLOADING
                    fetcher.resolver.isDownloaded(e) -> StickerState.SEARCH_STICKER_STICKER_DOWNLOAD_SUCCESS
                    else -> StickerState.SEARCH_STICKER_STICKER_NOT_DOWNLOAD
                }

                list.add(SearchStickerInfo(state, description))
            }
            TraceLogger.end("DefaultInfoStickerSearchStateFetcher@a84d.requestActual\$1")
            return list
        }
    }

    // Runs the task selected by type
    final override fun call(): Any? {
        // A type outside 0 to 12 returns null, the same value markEffectUsed returns, so a null
        // result does not by itself show whether a task ran.
        return when (type) {
            0 -> fetchCategoryEffects(
                this
            )
            1 -> preloadFirstCollectEffect(
                this
            )
            2 -> markEffectUsed(
                this
            )
            3 -> download(
                this
            )
            4 -> handleFilterDataUpdate(
                this
            )
            5 -> handleFilterInfoUpdate(
                this
            )
            6 -> requestFilterInfos(
                this
            )
            7 -> updateUser(
                this
            )
            8 -> requestInfoStickerStates(
                this
            )
            9 -> downloadProviderSticker(
                this
            )
            10 -> requestProviderStickerStates(
                this
            )
            11 -> initObservable(
                this
            )
            12 -> requestSearchStickerStates(
                this
            )
            else -> null
        }
    }
}
