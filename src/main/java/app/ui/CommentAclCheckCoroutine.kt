/*
 * Builds a comment share API from the Retrofit factory service and requests share info for an
 * aweme id and an optional comment id. The outcome is returned as a Result, wrapped in trace
 * markers.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.comment.longpresspanel.api.CommentShareResponse
import com.ss.android.ugc.aweme.comment.longpresspanel.api.ICommentShareApi
import com.ss.android.ugc.aweme.framework.services.ServiceManager

private suspend fun doAclCheckLogic(aid: String, cid: String?): Result<CommentShareResponse> {
        TraceLogger.begin("CommentLongPressFragment@922.doAclCheckLogic$1\$1")

        // Creating the API and requesting the share info both count as failures of the result
        val result = runCatching {
            // A new Retrofit instance is built against ApiConfig2.baseUrl on every call, and no
            // API object is kept here.
            val shareApi = ServiceManager.get()
                .getService(IRetrofitFactory::class.java)
                .createRetrofit(ApiConfig2.baseUrl)
                .create(ICommentShareApi::class.java)
            shareApi.requestCommentShareInfo(aid, cid)
        }

        TraceLogger.end("CommentLongPressFragment@922.doAclCheckLogic\$1\$1")
    return result

}
