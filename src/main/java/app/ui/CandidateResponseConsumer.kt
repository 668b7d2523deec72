/*
 * Handles a successful candidate-ad response. Candidates that AwemeFilter matches against
 * awemeList are collected and submitted to the feed re-rank manager under sessionId. The full
 * unfiltered list drives measurement setup and event registration. A final log event records
 * whether the response was empty, its status and its error code.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.intelligence.IAdReRankServiceManagerService
import com.ss.android.ugc.aweme.ad.feed.candidate.CandidateResponse
import com.ss.android.ugc.aweme.commercialize.feed.candidate.CandidateRequestImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Consumer that processes the successful answer.
 */
class CandidateResponseConsumer(
    val awemeList: List<Aweme>,
    val sessionKey: String,
    val sessionId: Long,
    val candidateRequest: CandidateRequestImpl
) : Consumer<CandidateResponse> {

    override fun accept(response: CandidateResponse) {
        TraceLogger.begin("CandidateRequestImpl@fa45.requestCandidateAd\$1")
        
        // A null candidate list is treated as empty, so registration and the is_empty=1 log still
        // run.
        val aids = response.candidateList ?: emptyList()
        val matches = mutableListOf<Aweme>()
        
        for (aweme in aids) {
            if (AwemeFilter.matches(aweme, awemeList)) {
                CommentLogger.logDebug(
                    "CandidateRequestImpl",
                    "[requestCandidateAd] [onSuccess] add aid=${aweme.aid}"
                )
                matches.add(aweme)
            }
        }
        
        // The measurement context is installed only when measurement is enabled for sessionKey,
        // and it receives all candidates rather than only the matches.
        if (AppMeasurementSettings.isMeasurementEnabled(sessionKey)) {
            val context = AwemeMeasurementReporter(aids, sessionKey)
            MeasurementBinderProvider.get().setMeasurementContext(context)
        }
        
        AdEventRegistry.register(aids)
        
        CommentLogger.logDebug(
            "CandidateRequestImpl",
            "[requestCandidateAd] [onSuccess] candidate.size=${matches.size}"
        )
        
        // Process the response
        val reranker = ServiceManager.get()
            .getService(IAdReRankServiceManagerService::class.java)
            .getReRankManager(AdScene.FEED)
        
        val extra = response.satiParamForPitaya
        // Submits only the filtered matches, together with satiParamForPitaya from the response.
        reranker.submitCandidates(sessionId, extra, matches)
        
        // Log the result
        val isSuccess = if (response.status_code == 0) "1" else "0"
        val isEmpty = if (aids.isNotEmpty()) "0" else "1"
        // An error_code of 0 is logged as "-1"; any other code is logged as its decimal text, so
        // 12 becomes "12".
        val candidateCount = if (response.error_code == 0) "-1" else response.error_code.toString()
        val detail = response.status_msg ?: ""
        
        CandidateLogger().log(
            CandidateLogTags.candidateTag,
            { params ->
                params.put("is_empty", isEmpty)
                params.put("is_success", isSuccess)
                params.put("error_code", candidateCount)
                params.put("status_msg", detail)
            }
        )
        
        TraceLogger.end("CandidateRequestImpl@fa45.requestCandidateAd\$1")
    }
}
