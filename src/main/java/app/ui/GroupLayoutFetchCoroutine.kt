/*
 * Fetches a conversation's QR group layout for the creation view model. It caches the layout,
 * records the load status and tells the panel callback on the main thread.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.common.model.GroupLayoutDataRequestBody
import com.ss.android.ugc.aweme.im.common.model.QRCodeGroupChatLayoutOpt
import com.ss.android.ugc.aweme.msg.qrcode.QRGroupCreationMessageVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun QRGroupCreationMessageVM.tryGetLayoutData(conversationId: String, panelCallback: QrPanelCallback) {
    // An unknown conversation returns silently, with no status change or callback.
    val conversation = ConversationStoreFactory.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversationById(conversationId) ?: return
    val requestBody = GroupLayoutDataRequestBody(
        conversation.conversationShortId,
        QRCodeGroupChatLayoutOpt(
            true,
            true,
            true
        )
    )
    val groupLayoutData = AwemeDetailRepository.getApi().getGroupLayout("application/json", requestBody)
    val qrGroupInfo = groupLayoutData?.layout
    // A null response, any nonzero status code or a missing layout all count as failure.
    if (groupLayoutData == null || groupLayoutData.status_code != 0 || qrGroupInfo == null) {
        setState { copy(qrMessageLoadStatus = OneShot(QrMessageLoadState.LOAD_FAIL)) }
        withContext(Dispatchers.Main) {
            panelCallback.onPanelDismissed()
        }
    } else {
        groupLayout = qrGroupInfo
        // The layout is kept in memory and saved as JSON under the view model's cache key before
        // success is signalled.
        kevaLazy.value.storeString(cacheKey(), GsonProtectorUtils.toJson(gsonLazy.value, qrGroupInfo))
        setState { copy(qrMessageLoadStatus = OneShot(QrMessageLoadState.LOAD_SUCCESS)) }
        withContext(Dispatchers.Main) {
            panelCallback.onLayoutSelected(qrGroupInfo)
        }
    }
}
