package app.ui

import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM

/**
 * Handles a star rating tap between trace markers. It logs the tap and caches the star under the
 * survey's userConvert cid when there is one. It then copies the rating into uiState and emits
 * TRUE on eventFlow.
 */
suspend fun rateStarClick(vm: AdFollowUpAceSurveyVM, star: Int) {
    TraceLogger.begin("AdFollowUpAceSurveyVM@3980.rateStarClick\$1")
    vm.logger?.logAd(AceSurveyLogType.RATE_STAR, SurveyLogLambda(star, 9))
    val cache = AceSurveyCache.get()
    val cid = AceSurveyUtils.getUserConvertCid(vm.aweme)
    if (cid != null) {
        val cacheFile = cache.shownCountCache
        cacheFile?.put(cid, AceSurveyCacheEntry(star, false, 4))
    }
    val uiValue = vm.uiState.value
    val newUi = uiValue.copy(rateInputValue = star)
    vm.uiState.value = newUi
    vm.eventFlow.emit(java.lang.Boolean.TRUE)
    TraceLogger.end("AdFollowUpAceSurveyVM@3980.rateStarClick\$1")
}
