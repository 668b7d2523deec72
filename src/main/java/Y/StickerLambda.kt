/*
 * Implements many small stream-mapping steps as one Function3 class: the constructor stores a
 * captured value in `$self` and a `kind` number, and `apply` picks the branch for that number.
 * Each branch casts `$self` and the incoming element `t1` to the types it expects. Those types
 * include view models, carousel components, filter repositories, paging states and plain Kotlin
 * functions. The branches cover effect search, carousel category loading, info-sticker and
 * provider download states, GIF sticker caching, filter downloading, and building filter boxes and
 * pages. Some branches build further steps, such as another StickerLambda, a RepositoryCallable or
 * a mapper, so one branch's output feeds the next stage of the same stream.
 */
package Y

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.effectplatform.FilterEffect
import com.ss.android.ugc.aweme.filter.repository.internal.main.DefaultFilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterCategoryExtra
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffectModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2
import com.ss.android.ugc.effectmanager.effect.model.net.EffectNetListResponse
import com.ss.android.ugc.slideslip.model.SlideSlipLoadingController
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.gif.InfoStickerGifListViewModel
import app.ui.BaseComponent2
import common.ClickType2
import app.ui.DiContainerOwner
import common.DownloadProgress
import common.DownloadState
import app.ui.DownloadState7
import common.EditStickerEventReporter
import common.EffectFetchResult
import common.EffectFetcherRequest
import app.ui.EffectIconHandler
import common.EffectListItem
import common.EffectListMapper
import app.ui.EffectNameResolver
import common.EffectPageState
import common.EffectPlaceholder
import app.ui.EffectPrefetchRepository
import common.EffectStateHolder
import common.EmptyPaymentTierResult
import app.ui.EmptyResult10
import common.FailureWrapper
import app.ui.FileUtils5
import app.ui.FilePathUtils2
import common.FilterBeanMapper
import common.FilterBoxResult
import app.ui.FilterBoxState
import common.FilterCacheKeva
import common.FilterCategoryLoader
import app.ui.FilterDataSource
import common.FilterDownloadCallback
import common.FilterDownloadException
import common.FilterDownloadItem
import common.FilterDownloadPipeline
import common.FilterItem
import common.FilterItemRow
import app.ui.FilterMapperInput
import common.FilterPathUtils
import common.FilterRequestCombiner
import common.Function3
import app.ui.HorizontalCarouselComponent
import app.ui.HotCountScene
import app.ui.InfoStickerCache
import common.InfoStickerState
import common.InfoStickerStateHolder
import common.ItemPredicate
import common.Logger14
import common.Logger20
import common.MainScheduler
import app.ui.NullSlipEffect
import app.ui.Observable4
import app.ui.ObservableWrapper4
import app.ui.OptionalValue2
import common.ProviderProgress
import common.ProviderState
import common.ProviderStateHolder
import app.ui.QuadIntFunction
import app.ui.Quadruple
import app.ui.RecommendTrendData
import common.Result2
import common.ResultFailure
import common.ResultFuture
import common.ScenePredicate
import common.SearchIdMapper
import common.SearchResultHolder
import common.SearchResultWrapper
import common.SourceAdapter
import common.StickerBinder
import app.ui.StickerEventParams
import common.StickerItemRef
import common.StickerPageState
import common.StickerSelectEvent
import common.StickerStateMapper
import common.ToUnitMapper
import common.TrendingEffectItem
import app.ui.TripleSubscriber
import common.ViewUtils2
import kotlin.jvm.internal.AwS0S3001000_21
import org.json.JSONObject
import webcast.api.game.GetRelatedEntranceResponse
import java.util.concurrent.TimeUnit

/**
 * Each instance pairs one captured value with one fixed kind. A `$self` or element of the wrong
 * type is not caught here; it fails with a ClassCastException when `apply` runs the matching
 * branch.
 */
class StickerLambda(@JvmField var `$self`: Any?, @JvmField val kind: Int) : Function3 {
    /**
     * Returns either a plain mapped value or an Observable4. The Observable4 branches (1, 4, 5,
     * 14, 31, 32) are built to be used where a flatMap step is expected. Any kind not listed
     * returns null.
     */
    override fun apply(t1: Any?): Any? {
        return when (kind) {
            // Kind 0 resolves a single FilterItem through the captured DefaultFilterRepository;
            // kind 30 does the same and wraps the result in a one-element list.
            0 -> (`$self` as DefaultFilterRepository).resolveFilter(t1 as FilterItem)
            1 -> {
                // Kind 1 has three outcomes, ERROR, SUCCESS and any other status, and each returns
                // an Observable4. That keeps the stream typed the same whatever the search
                // outcome.
                val rz = t1 as ResultFailure
                // On error, the recommended trends from the view model's searchSubject are used
                // instead, with a 5-second timeout. The third argument to `timeout` supplies an
                // empty RecommendTrendData as the fallback source.
                if (rz.status == Result2.ERROR) {
                    val v = rz.data as SearchEffectResponseV2?
                    val o = Observable4.wrap((`$self` as EffectDiscoverViewModel).searchSubject)
                        .timeout(5L, TimeUnit.SECONDS, Observable4.just(RecommendTrendData(emptyList())))
                    // The follow-up mapper is kind 2 capturing the failed response `v`, which may
                    // be null, so the search id can still be read from it when the trends arrive.
                    return SourceAdapter(o).toObservable().map(StickerLambda(v, 2))
                }
                if (rz.status == Result2.SUCCESS) {
                    val v = rz.data as SearchEffectResponseV2?
                    val id = v?.data?.search_id ?: ""
                    val v1 = rz.data as SearchEffectResponseV2?
                    val effectList = v1?.data?.effectList ?: emptyList()
                    // A successful search with no effects is handled like an error: it falls back
                    // to the trends. SearchIdMapper then tags the trends with this search's id.
                    if (effectList.isEmpty()) {
                        val o = Observable4.wrap((`$self` as EffectDiscoverViewModel).searchSubject)
                            .timeout(5L, TimeUnit.SECONDS, Observable4.just(RecommendTrendData(emptyList())))
                        return SourceAdapter(o).toObservable().map(SearchIdMapper(id))
                    }
                    // A non-empty result is emitted at once, with the id and an empty string as
                    // the third argument.
                    return Observable4.just(SearchResultWrapper(effectList, id, ""))
                }
                // Any status other than ERROR or SUCCESS emits the EmptyPaymentTierResult
                // singleton.
                return Observable4.just(EmptyPaymentTierResult.INSTANCE)
            }
            2 -> {
                // Kind 2 pairs the trend effects with the search id of the captured response, or
                // "" when that response or its id is null.
                val rd = t1 as RecommendTrendData
                val effects = rd.effects
                val search_id = `$self` as SearchEffectResponseV2?
                val search_id1 = search_id?.data?.search_id ?: ""
                SearchResultHolder(effects, search_id1)
            }
            3 -> {
                // Kind 3 ignores `t1` and returns the carousel's effect stream, filtered by
                // ItemPredicate and mapped by EffectListMapper.
                val presenter = `$self` as HorizontalCarouselComponent
                presenter.effectStream().filter(ItemPredicate.INSTANCE).map(EffectListMapper.INSTANCE)
            }
            4 -> {
                // Kind 4 unpacks the quadruple as (scene, category key, (origin position, effect
                // list), search words). For example, with `r = (3, [x, y])`, `originPosition` is 3
                // and the log reports a follow effect, because the list size 2 is above 1.
                val quad = t1 as Quadruple<*, *, *, *>
                val scene = quad.first as HotCountScene
                val key = quad.second as String
                val r = quad.third as Pair<*, *>
                val searchWords = quad.fourth as List<*>
                val originPosition = (r.first as Number).toInt()
                val effects = r.second as List<*>
                // Kinds 6 and 7 build lists of this shape: StickerItemRef first, plus a
                // TrendingEffectItem when one exists. A size above one therefore means a trending
                // entry is present.
                Logger14.log("EffectSourceComponent", "Load category: " + key + " has follow effect: " + (effects.size > 1))
                // Requests the category metadata and the category's effects for the same key, each
                // bound to the captured component through Logger14.bindToComponent, and combines
                // the two streams.
                val combined = FilterRequestCombiner.combine(
                    Logger14.bindToComponent((`$self` as HorizontalCarouselComponent).effectRepository().fetchCategory(key), `$self` as HorizontalCarouselComponent),
                    Logger14.bindToComponent((`$self` as HorizontalCarouselComponent).effectRepository().fetchCategoryEffects(key, null, false, false), `$self` as HorizontalCarouselComponent),
                )
                // The stream is subscribed on MainScheduler and drops consecutive equal items. It
                // keeps only items accepted by ScenePredicate for this scene, and the position and
                // key are handed to StickerStateMapper. StickerBinder then attaches the scene, the
                // effect list and the search words to each result.
                combined.subscribeOn(MainScheduler.INSTANCE).distinctUntilChanged().filter(ScenePredicate(scene, 2)).flatMap(StickerStateMapper(originPosition, key), false)
                    .map(StickerBinder(scene, effects, searchWords, `$self` as HorizontalCarouselComponent))
            }
            5 -> {
                // Kind 5 decides how long to wait before applying a selected effect. The log line
                // records the position, method and resolved name before any waiting.
                val ev = t1 as StickerSelectEvent
                Logger14.log("EffectSourceComponent", "Apply effect before debounce: position=" + ev.position + " method=" + ev.method + " name=" + EffectNameResolver.resolve(ev.effect).name)
                // A CLICK, or the NullSlipEffect placeholder, applies at once by emitting Unit.
                if (ev.method == ClickType2.CLICK || ev.effect is NullSlipEffect) {
                    Observable4.just(Unit)
                } else {
                    // Any other selection method waits the component's debounceMillis. The timer
                    // value is mapped to Unit so both branches emit the same type.
                    Observable4.timer((`$self` as HorizontalCarouselComponent).debounceMillis(), TimeUnit.MILLISECONDS).map(ToUnitMapper.INSTANCE)
                }
            }
            6 -> {
                // Kind 6 selects the trending effect first and reads the position only afterwards,
                // so the position can reflect that selection. If the selection state has no
                // current value, the position is 0.
                val effect = t1 as Effect
                Logger14.log("EffectSourceComponent", "Starts with a follow effect: " + effect.name)
                val carousel = `$self` as HorizontalCarouselComponent
                carousel.selectEffect(effect)
                val newPosition = (`$self` as HorizontalCarouselComponent).panelViewModel().selectionState().currentValue()?.position ?: 0
                // The trending entry carries the tab key, or "hot" when no tab is selected. The
                // result is a (position, list) pair in the shape kind 4 reads.
                val items = listOf<EffectListItem>(StickerItemRef.INSTANCE, TrendingEffectItem(effect, "Trending", carousel.tabProvider.selectedTabKey() ?: "hot"))
                Pair(newPosition, items)
            }
            7 -> {
                // Kind 7 builds `[StickerItemRef]` for an ordinary item. For a TrendingEffectItem
                // it first selects that effect and builds `[StickerItemRef, item]`.
                val item = t1 as EffectListItem
                if (item is TrendingEffectItem) {
                    (`$self` as HorizontalCarouselComponent).selectEffect(item.effect)
                }
                buildList<EffectListItem> {
                    add(StickerItemRef.INSTANCE)
                    if (item is TrendingEffectItem) {
                        add(item)
                    }
                }
            }
            8 -> {
                // Kind 8 handles an info-sticker fetch result. It starts a performance span that
                // covers marking the default category, building and posting the categories, and
                // building the first page.
                val r = t1 as EffectFetchResult
                ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance().start("av_sticker_result_handle", "start")
                // Only the first category is marked default. An empty category list gives null
                // here and skips the call.
                val category = r.categories.firstOrNull() as Pair<*, *>?
                (category?.first as EffectCategoryResponse?)?.setDefault(true)
                // The category list is posted to LiveData before the first page is built. The
                // first page size comes from the first category's second element, and is null when
                // the list is empty.
                val r1 = (`$self` as InfoStickerListViewModel).buildCategoryList(r)
                (`$self` as InfoStickerListViewModel).categoryListLiveData.postValue(r1)
                val effectsFirstPage = (`$self` as InfoStickerListViewModel).buildFirstPageEffects(r1.firstOrNull()?.second?.size, r.effects)
                // The upload-sticker scan below runs after the span has ended, so it is not part
                // of the measured time.
                ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance().end("av_sticker_result_handle", "end")
                val vm = `$self` as InfoStickerListViewModel
                // When auto-selection is on, only the first first-page effect whose tags contain
                // "UploadImageSticker" is posted; the `break` stops the scan. Effects with null
                // tags are skipped.
                if (vm.autoSelectUploadSticker) {
                    for (e in effectsFirstPage) {
                        val tags = e.tags
                        if (tags != null && tags.contains("UploadImageSticker")) {
                            vm.uploadStickerLiveData.value.postValue(e)
                            break
                        }
                    }
                }
                effectsFirstPage
            }
            9 -> {
                // Kind 9 passes the provider search results through unchanged. It reports their
                // count with the current keyword only when a search monitor is set.
                val effectsFirstPage = (t1 as Pair<*, *>).first as List<ProviderEffect>
                val vm = `$self` as InfoStickerProviderListViewModel.SearchListViewModel
                val cb = vm.searchMonitor
                if (cb != null) {
                    val recordKey = vm.keyword
                    cb.onSearchResult(effectsFirstPage.size, recordKey)
                }
                effectsFirstPage
            }
            10 -> {
                val shb = t1 as TripleSubscriber<*, *, *>
                // Kind 10 shifts the index in the second slot by the header count minus one. For
                // example, index 2 with 3 header items becomes 4.
                TripleSubscriber(shb.first, (shb.second as Number).toInt() + (`$self` as BaseComponent2).headerItems.size - 1, shb.third)
            }
            11 -> {
                // Kind 11 copies each provider sticker into a new list sized to the source,
                // setting `setFromTenor(true)` on each. It then caches the list under the pager
                // position (0 without a pager), the keyword, and `hasNext` (false without a
                // pager).
                val stickers = (t1 as Pair<*, *>).first as List<ProviderEffect>
                val list = ArrayList<ProviderEffect>(stickers.size)
                for (i in stickers) {
                    i.setFromTenor(true)
                    list.add(i)
                }
                val vm = `$self` as InfoStickerGifListViewModel
                InfoStickerCache.put(vm.pagingHelper?.position ?: 0, vm.keyword, list, vm.pagingHelper?.hasNext() ?: false)
                list
            }
            12 -> {
                // Kind 12 performs the same marking and cache write as kind 11.
                val stickers = (t1 as Pair<*, *>).first as List<ProviderEffect>
                val list = ArrayList<ProviderEffect>(stickers.size)
                for (i in stickers) {
                    i.setFromTenor(true)
                    list.add(i)
                }
                val vm = `$self` as InfoStickerGifListViewModel
                InfoStickerCache.put(vm.pagingHelper?.position ?: 0, vm.keyword, list, vm.pagingHelper?.hasNext() ?: false)
                list
            }
            13 -> {
                // Kind 13 switches on a Boolean: true gives the controller's loadingState, and
                // false gives the EmptyResult10 singleton.
                if (t1 as Boolean) (`$self` as SlideSlipLoadingController).loadingState else EmptyResult10.INSTANCE
            }
            14 -> {
                // When true, kind 14 combines the cache, refresh, visibility and page signals
                // through QuadIntFunction. The page subject starts with Unit so the combination
                // does not wait for a first page event before it can emit.
                if (t1 as Boolean) {
                    val controller = `$self` as SlideSlipLoadingController
                    Observable4.combineLatest(ObservableWrapper4(controller.cacheSubject), controller.refreshSignal, controller.visibilitySignal, controller.pageSubject.startWith(Unit), QuadIntFunction())
                } else {
                    EmptyResult10.INSTANCE
                }
            }
            15 -> {
                // Kind 15 converts an InfoStickerState into a DownloadState and returns a (effect,
                // state, index) TripleSubscriber. A success preloads the captured effect's icon
                // under "infoSticker_icon". A state not listed maps to UNKNOWN.
                val vm0 = t1 as EffectStateHolder
                val effect = vm0.effect
                val state0 = vm0.state
                val index0 = vm0.index
                val s = when (state0.state) {
                    InfoStickerState.INFO_STICKER_STATE_UNKNOWN -> DownloadState.UNKNOWN
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOADING -> DownloadState.DOWNLOADING
                    InfoStickerState.INFO_STICKER_STATE_NOT_DOWNLOAD -> DownloadState.NOT_DOWNLOAD
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS -> {
                        EffectIconHandler.INSTANCE.preloadIcon(`$self` as Effect, "infoSticker_icon")
                        DownloadState.DOWNLOAD_SUCCESS
                    }
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED -> {
                        // On failure, the event carries the URL list joined with the default ", "
                        // separator, the tags joined by StickerEventParams, and the error message
                        // or "" when there is none.
                        val url = (`$self` as Effect).fileUrl.urlList.joinToString()
                        val isEffectVersionPassUnzipSuccess = StickerEventParams.joinTags((`$self` as Effect).tags)
                        val logExtra = vm0.error?.message ?: ""
                        EditStickerEventReporter.report("edit_sticker_click_download_failed", AwS0S3001000_21(-1, logExtra, url, isEffectVersionPassUnzipSuccess, 0))
                        DownloadState.DOWNLOAD_FAILED
                    }
                    else -> DownloadState.UNKNOWN
                }
                TripleSubscriber(effect, s, index0)
            }
            16 -> {
                // Kind 16 maps a download progress into an InfoStickerStateHolder, with PENDING
                // and START both treated as DOWNLOADING. The index and exception are kept, and
                // kind 15 reads the exception as its `error`.
                val p = t1 as DownloadProgress
                val effect0 = p.item as Effect
                val state = when (p.status) {
                    DownloadState7.PENDING, DownloadState7.START -> InfoStickerStateHolder(InfoStickerState.INFO_STICKER_STATE_DOWNLOADING)
                    DownloadState7.SUCCESS -> InfoStickerStateHolder(InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS)
                    DownloadState7.FAILED -> InfoStickerStateHolder(InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED)
                    else -> InfoStickerStateHolder(InfoStickerState.INFO_STICKER_STATE_UNKNOWN)
                }
                EffectStateHolder(effect0, state, p.index, p.exception)
            }
            17 -> {
                // Kind 17 uses the same state mapping and icon preload as kind 15, but a failure
                // returns DOWNLOAD_FAILED without reporting an event.
                val vm0 = t1 as EffectStateHolder
                val effect = vm0.effect
                val state0 = vm0.state
                val index0 = vm0.index
                val s = when (state0.state) {
                    InfoStickerState.INFO_STICKER_STATE_UNKNOWN -> DownloadState.UNKNOWN
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOADING -> DownloadState.DOWNLOADING
                    InfoStickerState.INFO_STICKER_STATE_NOT_DOWNLOAD -> DownloadState.NOT_DOWNLOAD
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS -> {
                        EffectIconHandler.INSTANCE.preloadIcon(`$self` as Effect, "infoSticker_icon")
                        DownloadState.DOWNLOAD_SUCCESS
                    }
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED -> DownloadState.DOWNLOAD_FAILED
                    else -> DownloadState.UNKNOWN
                }
                TripleSubscriber(effect, s, index0)
            }
            // In this kind and kinds 19–22, 25–26, 33–35 and 40–50, `$self` is a one-argument
            // Kotlin function, and `apply` simply calls it with `t1`.
            18 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            19 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            20 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            21 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            22 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            23 -> {
                // Kind 23 turns an error into a FailureWrapper value tagged with the captured
                // request's key, so the failure travels down the stream as data.
                val e = t1 as Throwable
                FailureWrapper(e, (`$self` as EffectFetcherRequest).requestKey)
            }
            24 -> {
                // Kind 24 returns a loaded filter, trying in order: the built-in source, an
                // already downloaded copy, and finally a download followed by an unzip.
                val xr = t1 as FilterDownloadItem
                val pipeline = `$self` as FilterDownloadPipeline
                if (pipeline.builtInSource.contains(xr)) {
                    return pipeline.builtInSource.load(xr.id)
                }
                if (pipeline.fileStore.isDownloaded(xr)) {
                    return pipeline.fileStore.loadFilter(xr.id)
                }
                // A missing URL model, a missing URL list or an empty URL list all fall through to
                // the "url list is empty" exception at the end. Only the first URL is tried.
                val model = xr.urlModel
                if (model != null) {
                    val urlList = model.urlList
                    if (urlList != null) {
                        val downloadUrl = urlList.getOrNull(0)
                        if (downloadUrl != null) {
                            // The temporary directory and file name are both derived from the
                            // filter id by the file store.
                            val targetTmpDir = pipeline.fileStore.getDownloadDir(xr.id)
                            val tmpName = pipeline.fileStore.getFileName(xr.id)
                            val downloader = pipeline.downloaderProvider.get()
                            // Removing the previous unzip result is best effort
                            runCatching {
                                FileUtils5.deleteDir(pipeline.fileStore.getUnzipDir(xr.id))
                            }
                            // The temporary directory is cleared before writing, so the downloaded
                            // file lands in a directory emptied first.
                            FileUtils5.clearDir(targetTmpDir, false)
                            // The download callback completes this future. `await` blocks the
                            // calling thread until it does, so this kind runs wherever blocking is
                            // acceptable.
                            val future = ResultFuture<Long>()
                            val downloadResult = FilePathUtils2.appendSeparator(targetTmpDir) + tmpName
                            downloader.download(FilterDownloadCallback(future, xr), downloadUrl, downloadResult)
                            try {
                                // Blocks until the download callback completes the future
                                val duration = future.await()
                                // On success, the listener receives the download duration and the
                                // size of the file just written.
                                pipeline.downloadListener?.onSuccess(xr, downloadUrl, duration, downloader, FileUtils5.getFileSize(FilterPathUtils.appendSeparator(targetTmpDir) + tmpName))
                            } catch (e: Exception) {
                                // When the error is a FilterDownloadException, its duration and
                                // error code are reported; any other exception reports 0 and null.
                                // The exception is rethrown, so unzipping and caching are skipped.
                                val failure = e as? FilterDownloadException
                                pipeline.downloadListener?.onFailure(xr, downloadUrl, failure?.duration ?: 0L, downloader, e, failure?.errorCode)
                                throw e
                            }
                            // A `false` unzip result becomes a RuntimeException naming the filter
                            // id and name.
                            if (!pipeline.fileStore.unzip(xr.id)) {
                                throw RuntimeException("Filter unzip failed and causing exception is missing. id : " + xr.id + ", name : " + xr.name + ".")
                            }
                            // The URI is stored under the filter id only after the unzip succeeds,
                            // or "" when the URL model has no URI. The filter is then loaded from
                            // the file store.
                            FilterCacheKeva.keva.storeString(xr.id, xr.urlModel?.uri ?: "")
                            return pipeline.fileStore.loadFilter(xr.id)
                        }
                    }
                }
                throw RuntimeException("Filter url list is empty while downloading. id : " + xr.id + ", name : " + xr.name + '.')
            }
            25 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            26 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            27 -> {
                // Kind 27 builds a JSON object with related_tag, content and tag_name. They come
                // from the related live entry whose key is the "video_id" read from the captured
                // router JSON and parsed as a long.
                val response = (t1 as BaseResponse<*>).data as GetRelatedEntranceResponse?
                val result = JSONObject()
                try {
                    val router = `$self` as JSONObject
                    // With a null response, the struct is null and every `put` receives null. In
                    // org.json, that removes the key rather than storing it, so the result stays
                    // empty.
                    val relatedLiveStruct = if (response != null) {
                        response.relatedLiveEntrance?.get(CastLongProtector.parseLong(JSONObjectProtectorUtils.getString(router, "video_id")))
                    } else {
                        null
                    }
                    result.put("related_tag", relatedLiveStruct?.relatedLiveTag)
                    result.put("content", relatedLiveStruct?.content)
                    result.put("tag_name", relatedLiveStruct?.gameName)
                } catch (e: Exception) {
                    // Any exception, such as one raised while reading or parsing video_id, is
                    // logged. Whatever keys were already set are still returned.
                    Logger20.logError("GameLiveOuterService", "requestRelatedEntranceContent $e")
                }
                ViewUtils2.justResult(result)
            }
            28 -> {
                val ya = t1 as FilterBoxState
                // Kind 28 bundles the filter box state with the captured data source's selection
                // and repository.
                FilterBoxResult(ya, (`$self` as FilterDataSource).selection, (`$self` as FilterDataSource).repository)
            }
            29 -> {
                // Kind 29 builds the filter box: category groups of sorted rows, plus one flat
                // list of all rows.
                val response = t1 as EffectNetListResponse
                val allGroups = ArrayList<Pair<EffectCategoryModel, List<FilterItemRow>>>()

                // Categories are narrowed to the AB group only when some category declares one
                run {
                    // `hasAb` is true when at least one category's extra JSON parses and declares
                    // an abGroup.
                    val hasAb = response.data.category.any {
                        val dto = FilterCategoryExtra.fromJson(it.extra)
                        dto != null && dto.abGroup != null
                    }
                    var categoriesToUse = response.data.category
                    if (hasAb) {
                        // Narrowing needs both `hasAb` and a non-null matcher. When narrowing,
                        // categories whose extra does not parse are dropped. For example, A (group
                        // x) and B (no extra) with a matcher for x keep only A. With a null
                        // matcher, every category is kept.
                        val filterAbGroup = (`$self` as FilterCategoryLoader).abGroupMatcher
                        if (filterAbGroup != null) {
                            val filtered = ArrayList<EffectCategoryModel>()
                            for (category in categoriesToUse) {
                                val filterAb = FilterCategoryExtra.fromJson(category.extra)
                                if (filterAb != null && filterAbGroup.matches(filterAb)) {
                                    filtered.add(category)
                                }
                            }
                            categoriesToUse = filtered
                        }
                    }
                    for (category in categoriesToUse) {
                        // A category's effects are the FilterEffect entries whose effectId it
                        // lists. An effect listed by two categories appears in both groups.
                        val effectsForCategory = response.data.effects
                            .filterIsInstance<FilterEffect>()
                            .filter { category.effects.contains(it.effectId) }
                        val sortedEffects = effectsForCategory.sortedWith(EffectComparator(category, 4))
                        // Each row holds the effect mapped with its category key, plus its checked
                        // and buildIn flags.
                        val rows = sortedEffects.map {
                            FilterItemRow(
                                FilterBeanMapper.map(it, category.key),
                                it.checked,
                                it.buildIn
                            )
                        }
                        allGroups += Pair(category, rows)
                    }
                }

                // Flatten the rows of all groups
                val result = ArrayList<FilterItemRow>()
                // The flat list keeps category order, then each category's sorted order. The
                // grouped form is kept alongside it.
                for (group in allGroups) {
                    result.addAll(group.second)
                }
                FilterBoxState(result, allGroups)
            }
            30 -> {
                val o = (`$self` as DefaultFilterRepository).resolveFilter(t1 as FilterItem)
                java.util.Collections.singletonList(o)
            }
            31 -> {
                val vq = t1 as FilterMapperInput
                val container = `$self` as DiContainerOwner
                // Kinds 31 and 32 defer their work with `fromCallable`, handing the container and
                // input to RepositoryCallable kinds 4 and 5. Nothing runs until the observable is
                // subscribed.
                Observable4.fromCallable(RepositoryCallable(container, vq, 4))
            }
            32 -> {
                val map = t1 as Map<*, *>
                val container = `$self` as DiContainerOwner
                Observable4.fromCallable(RepositoryCallable(container, map, 5))
            }
            33 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            34 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            35 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            36 -> {
                val r = t1 as OptionalValue2<*>
                val entity = r.value
                // Kind 36 replaces an absent value with the EffectPlaceholder singleton.
                entity ?: EffectPlaceholder.INSTANCE
            }
            37 -> {
                val r = t1 as OptionalValue2<*>
                val page = r.value as CategoryEffectModel?
                if (page == null) {
                    // In kind 37, a missing page keeps the previous cursor, sorting position,
                    // version and key, and sets hasMore to false. It yields an empty effect list
                    // and a null page.
                    val state = `$self` as EffectPageState
                    Pair(EffectPageState(state.cursor, state.sortingPosition, state.version, state.categoryKey, false), Pair(emptyList<Effect>(), null))
                } else {
                    val effects = page.effects
                    if (!effects.isNullOrEmpty()) {
                        val state = `$self` as EffectPageState
                        // The page's category key is adopted only on the first load, when the key
                        // is empty and the cursor is 0. For example, state ("", 0) with page key
                        // "hot" gives "hot", while state ("hot", 20) keeps "hot".
                        val categoryKey = if (state.categoryKey.isEmpty() && state.cursor == 0) page.categoryKey else state.categoryKey
                        Pair(EffectPageState(page.cursor, page.sortingPosition, page.version, categoryKey, page.hasMore), Pair(page.effects, page))
                    } else {
                        // A page with no effects also stops paging, but the page itself is still
                        // passed on.
                        val state = `$self` as EffectPageState
                        Pair(EffectPageState(state.cursor, state.sortingPosition, state.version, state.categoryKey, false), Pair(emptyList<Effect>(), page))
                    }
                }
            }
            38 -> {
                val r = t1 as OptionalValue2<*>
                // Kind 38 applies the same paging rules to provider stickers. A null cursorId on a
                // non-empty page becomes "".
                val page = r.value as ProviderEffectModel?
                if (page == null) {
                    val state = `$self` as StickerPageState
                    Pair(StickerPageState(state.cursor, false, state.cursorId), Pair(emptyList<ProviderEffect>(), null))
                } else {
                    val stickerList = page.stickerList
                    if (!stickerList.isNullOrEmpty()) {
                        Pair(StickerPageState(page.cursor, page.hasMore(), page.cursorId ?: ""), Pair(page.stickerList, page))
                    } else {
                        val state = `$self` as StickerPageState
                        Pair(StickerPageState(state.cursor, false, state.cursorId), Pair(emptyList<ProviderEffect>(), page))
                    }
                }
            }
            39 -> {
                val p = t1 as DownloadProgress
                val effect0 = p.item as ProviderEffect
                val container = `$self` as EffectPrefetchRepository
                val state = when (p.status) {
                    DownloadState7.PENDING, DownloadState7.START -> ProviderStateHolder(ProviderState.PROVIDER_STICKER_STATE_DOWNLOADING, "")
                    // Kind 39 maps provider download progress to a state with a path. On success
                    // the path is the progress path or, when that is null, the path resolved for
                    // the item; every other state carries "".
                    DownloadState7.SUCCESS -> ProviderStateHolder(ProviderState.PROVIDER_STICKER_STATE_DOWNLOAD_SUCCESS, (p.path as String?) ?: container.pathResolver.getPath(p.item as ProviderEffect))
                    DownloadState7.FAILED -> ProviderStateHolder(ProviderState.PROVIDER_STICKER_STATE_DOWNLOAD_FAILED, "")
                    else -> ProviderStateHolder(ProviderState.PROVIDER_STICKER_STATE_UNKNOWN, "")
                }
                ProviderProgress(effect0, state, p.index, p.exception)
            }
            40 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            41 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            42 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            43 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            44 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            45 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            46 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            47 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            48 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            49 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            50 -> {
                (`$self` as (Any?) -> Any?)(t1)
            }
            51 -> {
                // Kind 51 repeats kind 17: the same state mapping and icon preload on success, and
                // no failure report.
                val vm0 = t1 as EffectStateHolder
                val effect = vm0.effect
                val state0 = vm0.state
                val index0 = vm0.index
                val s = when (state0.state) {
                    InfoStickerState.INFO_STICKER_STATE_UNKNOWN -> DownloadState.UNKNOWN
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOADING -> DownloadState.DOWNLOADING
                    InfoStickerState.INFO_STICKER_STATE_NOT_DOWNLOAD -> DownloadState.NOT_DOWNLOAD
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS -> {
                        EffectIconHandler.INSTANCE.preloadIcon(`$self` as Effect, "infoSticker_icon")
                        DownloadState.DOWNLOAD_SUCCESS
                    }
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED -> DownloadState.DOWNLOAD_FAILED
                    else -> DownloadState.UNKNOWN
                }
                TripleSubscriber(effect, s, index0)
            }
            else -> null
        }
    }
}
