package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlinx.coroutines.delay

// Handles one chunk emitted in EcVSearchRefreshRepo.doWorkPrivate's onNext
suspend fun CoroutineContextHolder.onVSearchChunkNext(
    it            : SearchResultState3,
    viewModel     : MixPageViewModel,
    chunkIndex    : IntHolder,
    searchLoader  : MixSearchLoader,
    stats         : SearchTraceStats,
    keyword       : ValueBox<String>,
    chunkStart    : Long,
): Unit {
    val itemIds = it.items.mapNotNull { it.cardData?.itemId }
    val chunkIndexValue = chunkIndex.element
    MixSortTrace.beginTrace("mix_v_search_first_screen_render_chunkIndex{$chunkIndexValue}")
    viewModel.kitViewCache().addPageGroup(
        itemIds.subList(0, minOf(2, itemIds.size)),
        MixChunkRenderCallback(
            viewModel = viewModel,
            searchLoader = searchLoader,
            pageResponse = it,
            stats = stats,
            keyword = keyword,
            chunkIndex = chunkIndexValue,
            chunkStart = chunkStart,
            itemIds = itemIds
        ),
        null
    )
    viewModel.eventFlow.send(MixPageRequest(it))
    viewModel.applyResetState(ResetState)
    viewModel.pageLiveData.postValue(it)
    if (UploadSettingKeys.secondLazy.getValue() as Boolean) {
        if (UploadSettingKeys.firstLazy.getValue() as Boolean) {
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)) {
                delay(50L)
                viewModel.applyResetState(ResetState)
            }
        } else {
            Logger.LOGGER.logWarn(AFwS183S0000000_9.`get$arr$`(393))
        }
    } else {
        CoroutineLauncher6.launch(
            this,
            VSearchPageStateCheck(viewModel),
        )
    }

}
