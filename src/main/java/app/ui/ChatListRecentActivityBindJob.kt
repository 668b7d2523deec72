/*
 * Starts a trace, fetches the activities for the current user id and collects their flow into a
 * StatefulFlowCollector built from the updater and page context.
 */
package app.ui

import Y.StatefulFlowCollector

class ChatListRecentActivityBindJob(
    private val updater: RecentActivityUpdater,
    private val pageContext: ChatPageContext,
) {
    suspend fun run() {
        MethodTrace.begin("ChatListRecentActivityUpdater@43d6.bindPage$1")
        val flow = invoke().getActivities(getCurrentUserId()).flow
        flow.collect(
            StatefulFlowCollector(updater, pageContext, 6)
        )
    }
}
