package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlinx.coroutines.delay

// Handles one chunk emitted in BaseMixRefreshRepo.doWorkPrivate's onNext
suspend fun CoroutineContextHolder.onMixChunkNext(
    it           : SearchResultState3,

    repo         : MixPageSearchFetcher,
    resultType   : String,
    chunkStart   : Long,
    buildStart   : Long,
    viewModel    : MixPageViewModel,
    request      : n,
    requestInfo  : SearchRequest2,
    chunkIndex   : IntHolder,
): Unit {
    val itemIds = it.items.mapNotNull { it.cardData?.itemId }
    val chunkIndexValue = chunkIndex.element
    val warmKeys = itemIds.subList(0, minOf(2, itemIds.size))
    repo.pluginChain?.onTypes(chunkIndexValue, warmKeys)
    viewModel.kitViewCache().addPageGroup(
        warmKeys,
        MixFirstFrameRenderCallback(
            repo = repo,
            viewModel = viewModel,
            chunkIndex = chunkIndexValue,
            pageResponse = it,
            chunkStart = chunkStart,
            startMillis = buildStart,
            realItemIds = itemIds
        ),
        null
    )
    viewModel.eventFlow.send(MixPageRequest(it))
    viewModel.applyResetState(ResetState)
    viewModel.pageLiveData.postValue(it)
    if (EcSearchMixTimingFlag.isEcSearchMixFirstScreenTimingFixEnabled()) {
        repo.reportPageEvent(
            request = request,
            pageResponse = it,
            resultType = resultType,
            rootEnterFromType = requestInfo.pageInfo.rootEnterFromType
        )
    }
    if (UploadSettingKeys.secondLazy.getValue() as Boolean) {
        if (UploadSettingKeys.firstLazy.getValue() as Boolean) {
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)) {
                delay(50L)
                viewModel.applyResetState(ResetState)
            }
        } else {
            Logger.LOGGER.logWarn(AFwS183S0000000_9.`get$arr$`(529))
        }
    } else {
        CoroutineLauncher6.launch(
            this,
            MixPageStateCheck(viewModel),
        )
    }
}
