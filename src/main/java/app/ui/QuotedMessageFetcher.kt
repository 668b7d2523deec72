/*
 * Resolves quoted messages by id, looking in the local database first. The updateRefs callback
 * removes each resolved id from refs. The local messages are then refreshed for the last one's
 * conversation. Ids still unresolved go to fetchAliases, each mapped to conversationId, with
 * updateAliasRefs handling the results.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel

class QuotedMessageFetcher(
    private val ids: List<Long>,
    private val model: QuotedMessageViewModel,
    private val conversationId: String,
) {

    suspend fun fetch() {
        // 先尝试从本地数据库获取
        val refs = ids.toMutableSet()
        val local = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getMessagesByIds(ids)
        model.updateRefs(local) {
            refs -= it
        }
        local.lastOrNull()?.conversationId?.let {
            IMServiceProvider.getIMService(false).messageRefreshManager.refreshMessages(it, local)
        }
        if (refs.isNotEmpty()) {
            // 尝试刷新
            ImServiceHolder.getImService(ImMessageRepository.HOLDER).fetchAliases(
                refs.associateWithTo(LinkedHashMap()) { conversationId }, model::updateAliasRefs
            )
        }
    }
}
