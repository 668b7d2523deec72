/*
 * Dispatches fetch outcomes for categorical stickers and for filter state, chosen by caseIndex. In
 * the sticker cases target is a StickerPanelRepository and source is a
 * CategoricalStickerFetcherRequest. Outcomes are pushed as ValueTriple(count, category, payload)
 * into the repository's failures subject, and any filtered-effect details go to its
 * panelSelections subject. In the filter case target is a DefaultFilterRepository and source is
 * the filter list. count caps how many filters are queued for download, and -1 picks them by
 * download state instead.
 */
package Y

import com.ss.android.ugc.aweme.filter.repository.internal.main.DefaultFilterRepository
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import app.ui.CategoricalStickerFetcherRequest
import app.ui.CategoryEffectResult
import shared.CollectionUtils
import shared.Consumer2
import shared.FetchResult
import shared.FilterBean
import app.ui.FilterState5
import app.ui.FilterStateInfo
import shared.FilteredEffect
import shared.PageInfo
import app.ui.TraceLogger
import app.ui.ValueTriple
import app.sticker.StickerPanelRepository

class StickerFetchConsumer(
    var target: Any?,
    var source: Any?,
    var count: Int,
    val caseIndex: Int
) : Consumer2 {

    override fun accept(result: Any?) {
        when (caseIndex) {
            0 -> handleCase0(result)
            1 -> handleCase1(result)
            2 -> handleCase2(result)
        }
    }

    /**
     * The error path ignores result and emits only a PageInfo for the request's page index, tagged
     * with count and category.
     */
    private fun handleCase0(result: Any?) {
        TraceLogger.beginSection("DefaultStickerRepository@bad7.fetchCategoricalStickers\$1")
        val request = source as CategoricalStickerFetcherRequest
        val repository = target as StickerPanelRepository
        val subject = repository.failures
        val item = ValueTriple(
            count,
            request.category,
            PageInfo(request.pageIndex)
        )
        subject.onNext(item)
        TraceLogger.endSection("DefaultStickerRepository@bad7.fetchCategoricalStickers\$1")
    }

    private fun handleCase1(result: Any?) {
        TraceLogger.beginSection("DefaultStickerRepository@bad7.fetchCategoricalStickers\$4")
        val fetchResult = result as FetchResult<*>

        // Only a CategoryEffectResult is rebuilt; any other FetchResult is forwarded unchanged by
        // the else branch.
        if (fetchResult is CategoryEffectResult<*>) {
            val value = fetchResult.value
            var categoryEffects: CategoryEffectModel? = null

            // When the value is not a CategoryPageModel, categoryEffects stays null, yet the
            // rebuilt result still carries the request's page index and page count.
            if (value is CategoryPageModel) {
                val page = value

                parseAndReportFilteredEffects(page)

                // Category effects carried into the emitted result
                categoryEffects = page.getCategoryEffects()
            }

            // === Construct result ===
            val subject = (target as StickerPanelRepository).failures
            val request = source as CategoricalStickerFetcherRequest
            val effectResult = CategoryEffectResult(
                request.pageIndex,
                request.pageCount,
                categoryEffects
            )
            subject.onNext(ValueTriple(count, request.category, effectResult))
        } else {
            val subject = (target as StickerPanelRepository).failures
            val category = (source as CategoricalStickerFetcherRequest).category
            val fallback = ValueTriple(
                count,
                category,
                fetchResult
            )
            subject.onNext(fallback)
        }

        TraceLogger.endSection("DefaultStickerRepository@bad7.fetchCategoricalStickers\$4")
    }

    private fun handleCase2(data: Any?) {
        TraceLogger.beginSection("DefaultFilterRepository@352a.fetchInfo\$d\$1")
        val stateInfos = data as List<FilterStateInfo>
        val repository = target as DefaultFilterRepository
        val filterList = source as List<FilterBean>
        val currentCount = count
        // States are applied only for filters that the repository has no entry for or holds as
        // FILTER_STATE_UNKNOWN, so a state it already knows is not overwritten by this fetch.
        val filtered = stateInfos.filter {
            val state = repository.filterStateMap[it.filterId]
            state == null || state.state == FilterState5.FILTER_STATE_UNKNOWN
        }
        repository.updateFilterStates(filtered)

        if (repository.filterComposerEnabled) {
            // With -1, every filter whose fetched state is missing or not DOWNLOAD_SUCCESS is
            // queued. Otherwise the first count filters are queued: 10 filters with count 3 queue
            // indices 0 to 2, and count 12 queues all 10.
            if (currentCount == -1) {
                val filtered2 = filterList.filter {
                    val stateInfo = stateInfos.find { info -> info.filterId == it.filterId }
                    stateInfo?.state != FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS
                }
                repository.downloadMissingFilters(filtered2)
            } else {
                if (filterList.size <= currentCount) {
                    repository.downloadMissingFilters(filterList)
                } else {
                    val subList = filterList.subList(0, currentCount)
                    repository.downloadMissingFilters(subList)
                }
            }
        }

        TraceLogger.endSection("DefaultFilterRepository@352a.fetchInfo\$d\$1")
    }

    /**
     * 解析并报告被过滤的特效信息
     */
    private fun parseAndReportFilteredEffects(page: CategoryPageModel) {
        val extra = page.getExtra()
        val rawList = extra?.getFiltered_effects()

        if (rawList != null) {
            // Presizes the list from rawList's size, falling back to 10 when the size is not
            // known.
            val dest = CollectionUtils.collectionSizeOrDefault(rawList, 10)
            val mapped = ArrayList<Any?>(dest)
            for (element in rawList) {
                // A null id becomes blank text, so every FilteredEffect gets a non-null id.
                val id = element.getId()?.toString() ?: ""
                val reason = element.getReasonCode()
                val tip = element.getReasonMsg()
                val collectible = FilteredEffect(id, reason, tip)
                mapped.add(collectible)
            }
            // panelSelections receives the request category paired with the mapped effects only
            // when at least one filtered effect exists.
            if (mapped.isNotEmpty()) {
                val panel = target as StickerPanelRepository
                val request = source as CategoricalStickerFetcherRequest
                val panelSubject = panel.panelSelections
                val ptSelectedInfo = Pair(
                    first = request.category,
                    second = mapped
                )
                panelSubject.onNext(ptSelectedInfo)
            }
        }
    }

}
