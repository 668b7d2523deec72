/*
 * Routes group-chat moderation, settings, access and link-preview requests to a Retrofit service
 * that is built once from a pluggable IRetrofitFactory pointed at ApiUrls.host. Each override
 * forwards its arguments unchanged to that service. If the service could not be created, or a call
 * returns null, the override returns a freshly constructed default response instead, so callers
 * never receive null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.network.IGroupChatNetworkRequestApi
import com.ss.android.ugc.aweme.network.model.AuditBatchAckReqBody
import com.ss.android.ugc.aweme.network.model.AuditBatchAckResponse
import com.ss.android.ugc.aweme.network.model.AuditClearUnreadRequest
import com.ss.android.ugc.aweme.network.model.GetAccessCriteriaRequestBody
import com.ss.android.ugc.aweme.network.model.GetAccessCriteriaResponseBody
import com.ss.android.ugc.aweme.network.model.GetAuditListRequestBody
import com.ss.android.ugc.aweme.network.model.GetAuditListResponseBody
import com.ss.android.ugc.aweme.network.model.GetManagementPageSettingsBody
import com.ss.android.ugc.aweme.network.model.GetManagementPageSettingsResponse
import com.ss.android.ugc.aweme.network.model.GetUnreadAuditCountResponse
import com.ss.android.ugc.aweme.network.model.GroupLinkPreviewResponse

/**
 * Implementation of [IGroupChatNetworkRequestApi] that forwards to the Retrofit-created service.
 * When the service is unavailable or a call yields null, an empty response is returned instead.
 */
object GroupChatNetworkApi : IGroupChatNetworkRequestApi {
    /**
     * The chain yields null if no factory is registered or either creation step returns null. It
     * is evaluated only when the object is first initialized and is never retried, so a missing
     * factory leaves every call on its fallback.
     */
    private val api: IGroupChatNetworkRequestApi? =
        pluggableSpiForReal(IRetrofitFactory::class.java)
            ?.createRetrofit(ApiUrls.host)
            ?.create(IGroupChatNetworkRequestApi::class.java)

    override suspend fun getAuditList(body: GetAuditListRequestBody): GetAuditListResponseBody =
        api?.getAuditList(body) ?: GetAuditListResponseBody()

    override suspend fun batchAckAudit(body: AuditBatchAckReqBody) =
        api?.batchAckAudit(body) ?: AuditBatchAckResponse()

    override suspend fun getUnreadAuditCount(conversationId: String) =
        api?.getUnreadAuditCount(conversationId) ?: GetUnreadAuditCountResponse()

    override suspend fun clearUnreadAudit(request: AuditClearUnreadRequest) =
        api?.clearUnreadAudit(request) ?: BaseResponse()

    /**
     * The fallbacks for management settings, access criteria and link preview are built by passing
     * null to their constructors, not by calling a no-argument constructor.
     */
    override suspend fun getManagementPageSettings(body: GetManagementPageSettingsBody) =
        api?.getManagementPageSettings(body) ?: GetManagementPageSettingsResponse(null)

    override suspend fun getAccessCriteria(body: GetAccessCriteriaRequestBody) =
        api?.getAccessCriteria(body) ?: GetAccessCriteriaResponseBody(null)

    override suspend fun getGroupLinkPreview(type: Int, linkCode: String, groupId: Long) =
        api?.getGroupLinkPreview(type, linkCode, groupId) ?: GroupLinkPreviewResponse(null, null)
}
