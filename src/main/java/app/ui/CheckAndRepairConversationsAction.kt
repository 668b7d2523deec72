/*
 * Repairs the center's conversation ids that also appear in the client's enabled id list. For each
 * match it hands the repairer the id and that id's stored repair flag, inside a trace section.
 */
package app.ui

internal class CheckAndRepairConversationsAction(
    private val center: DefaultIMUseCaseCenter,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.checkAndRepairConversations\$1")
        val configIds = ConversationExtStore.getEnabledIds(center.client.getOptions())
        // Only ids that are enabled in the client's options get repaired
        center.repairIds.forEach {
            // A non-negative index means the id was found in configIds.
            if(ArrayUtils.indexOf(it, configIds) >= 0) {
                // An id with no entry in repairFlags is passed as false.
                center.retryer.repairer( ).onChanged(it, center.client.getDatabase( ).getDomain( ).state.repairFlags[it] ?: false)
            }
        }
        TraceLogger.end("DefaultIMUseCaseCenter@568c.checkAndRepairConversations\$1")
    }

}
