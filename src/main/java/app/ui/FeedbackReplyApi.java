/*
 * Declares a suspending GET request that fetches the newest feedback reply for the given appKey
 * query value.
 */
package app.ui;

import com.ss.android.ugc.trill.feedback.api.HistoryResponse;

public interface FeedbackReplyApi {
   @GetApi("/api/feedback/v1/newest_reply/")
   Object getNewestReply(@QueryParam("appKey") String appKey, Continuation<? super HistoryResponse> continuation);
}
