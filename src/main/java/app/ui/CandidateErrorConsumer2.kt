/*
 * Handles a failed candidate-ad request by telling the feed re-rank manager about the error,
 * logging the message and recording an error_msg event, all inside a trace section.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.intelligence.IAdReRankServiceManagerService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Transfers the process on failure.
 */
class CandidateErrorConsumer2(val requestStartTime: Long) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        TraceLogger.begin("CandidateRequestImpl@fa45.requestCandidateAd\$2")
        
        val reranker = ServiceManager.get()
            .getService(IAdReRankServiceManagerService::class.java)
            .getReRankManager(AdScene.FEED)
        // Passes the original start time so the re-rank manager can relate the failure to its
        // request.
        reranker.onRequestError(requestStartTime)
        
        CommentLogger.logError(
            "CandidateRequestImpl",
            "[requestCandidateAd] [onError] msg=${error.localizedMessage}"
        )
        
        CandidateLogger().log(
            CandidateLogTags.candidateTag,
            { params -> params.put("error_msg", error.localizedMessage) }
        )
        
        TraceLogger.end("CandidateRequestImpl@fa45.requestCandidateAd\$2")
    }
}
