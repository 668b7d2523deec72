package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideAfterWatchWord
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.vm.EcSearchNoCartFeedVideoGuideVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS591S0100000_29

/**
 * Coroutine body of EcSearchNoCartFeedVideoGuideVM.fetchData: requests the
 * guide entrance config and moves the view model to the matching state.
 */
suspend fun fetchDataCoroutine2(
    vm: EcSearchNoCartFeedVideoGuideVM,
    aweme: Aweme,
    trigger: VideoInterestModel,
    sourceTag: String,
    entranceTag: String,
    watchWords: List<EcSearchFeedVideoGuideAfterWatchWord>,
    index: Int,
    sceneType: Int,
    threshold: Float,
    extraParams: Map<String, Any?>,
) {
    TraceLogger.begin("EcSearchNoCartFeedVideoGuideVM@181e.fetchData\$1")
    try {
        vm.isLoading = true
        EcSearchEventLogger.logDiversionTrace(
            aweme,
            null,
            trigger.interestLevel,
            "request",
            sourceTag
        )
        val requestSourceTag = if (EcSearchDiversionEntranceHolder.enabled &&
            !EcSearchDiversionEntranceHolder.filterEnabled
        ) {
            null
        } else {
            sourceTag
        }
        val request = EcSearchVideoGuideHelper.buildDiversionParams(
            aweme,
            entranceTag,
            trigger,
            watchWords,
            index,
            sceneType,
            threshold,
            requestSourceTag
        )
        val repo = vm.repoHolder.getOperator()
            as EcSearchVideoGuideRepo
        val response = repo.fetchDiversionData(request).body ?: return

        if (NoCartDiversionConfigHolder.enabled) {
            val code = response.code
            if (code in NoCartDiversionConfigHolder.getConfig().returnCodeList) {
                EcSearchEventLogger.logDiversionTrace(
                    aweme,
                    null,
                    trigger.interestLevel,
                    "match_error_code",
                    sourceTag
                )
                vm.setState(AFwS266S0000000_29.`get$arr$`(242))
                return
            }
            if (code != 0) {
                vm.sawNonZeroCode = true
            }
        }

        val dataText = response.data
        val entranceConfig = if (dataText != null) {
            EcSearchVideoGuideHelper.parseEntranceConfig(dataText)
        } else {
            null
        }
        if (entranceConfig != null) {
            EcSearchEventLogger.logDiversionTrace(
                aweme,
                null,
                trigger.interestLevel,
                "response_success",
                sourceTag
            )
            val bindingTriggerId = trigger
            val activityName = response.data ?: ""
            vm.setState(
                AwS591S0100000_29(VideoEntranceBinding(bindingTriggerId, entranceConfig, activityName), 261)
            )
        } else {
            EcSearchEventLogger.logDiversionTrace(
                aweme,
                null,
                trigger.interestLevel,
                "response_failed",
                sourceTag
            )
            EcSearchEventLogger.logGuideNotShown(
                GuideReason.RESPONSE_EMPTY,
                extraParams,
                trigger.interestLevel,
                sceneType
            )
        }
    } catch (throwable: Throwable) {
        EcSearchEventLogger.logDiversionTrace(
            aweme,
            null,
            trigger.interestLevel,
            "response_failed",
            sourceTag
        )
        EcSearchEventLogger.logGuideNotShown(
            GuideReason.REQUEST_ERROR,
            extraParams,
            trigger.interestLevel,
            sceneType
        )
        ErrorReporter22.report(throwable)
    } finally {
        vm.isLoading = false
        TraceLogger.end("EcSearchNoCartFeedVideoGuideVM@181e.fetchData\$1")
    }
}
