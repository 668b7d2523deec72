/*
 * Mapping step that takes an explore topic response and returns the same object cast to R. The
 * response is changed only when its requestId is valid. In that case each item goes through
 * IAwemeService, is put back into the list in processed form, and is given the request id and log
 * pb. Its index is bound to the request id as well. The log pb and the topic's request id are then
 * recorded.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreCustomApiManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal class ExploreResponseMapper<T, R>(private val topicId: Long) : ResultMapper4<T, R> {
    override fun apply(t: T): R {
        val response = t as ExploreTopicAwemeListResponse
        // With an invalid request id the response is returned unchanged.
        if (StringChecks.isValid(response.requestId)) {
            response.items?.forEachIndexed { index, item ->
                pluggableSpi(IAwemeService::class.java)?.processAweme(item)?.let { item ->
                    response.items?.let { ListProtector.set(it, index, item) }
                    item.requestId = response.requestId
                    item.logPbBean = response.logPb
                    pluggableSpi(IRequestIdService::class.java)?.bindRequestId(
                        index,
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append(item.aid).append("35")),
                        response.requestId,
                    )
                }
            }
            ServiceHolder2.recordLogPb(response.requestId, response.logPb)
            ExploreCustomApiManager.requestId(topicId, response.requestId)
        }
        // The cast is unchecked, so a wrong R shows up only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return response as R
    }
}
