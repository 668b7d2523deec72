/*
 * Routes store results to the data source by the result header key, launching each job on the
 * page's dmKey. Keys containing "legacy" only build a log string. Preload keys start
 * SolvePreloadResultTask, and the archive entrance key starts ArchiveEntranceQuery. Any other key
 * is split on ':' and handled only if a part equals this page's dmKey string, matching the keys
 * that loadMore builds.
 */
package app.ui

class ChatListRequestHandler(
    val page: ChatListPage,
    val conversationDataSource: ChatListConversationDataSource
) : PageObserver2 {
    override fun onStart() {
        // no-op
    }

    override fun onResult(data: ChatListData, pageContext: PortraitContext) {
        // Checked first, so a key containing both "legacy" and "preload" is dropped.
        if (data.header.key.contains("legacy")) {
            val tag = conversationDataSource.TAG
            StringBuilderUtils.toLogString(StringBuilderUtils.newBuilder().append("ChatListRevamp-").append(tag))
            return
        }
        if (data.header.key.contains("preload")) {
            val pageType = page.dmKey
            // Non-default pages are handled only when flag bit 8 is clear. With flags 12, 12 and 8
            // gives 8, so only the default page is handled.
            if (pageType == ChatListUpdaters.defaultKey() || (ChatListLoadingOpt.flags() and 8) == 0) {
                val job = SolvePreloadResultTask(conversationDataSource, data, page, pageContext, null)
                ChatListActorDispatcher.launch(page.dmKey, job)
            }
        } else if (data.header.key == "query_all_archive_for_entrance_info") {
            val job = ArchiveEntranceQuery(conversationDataSource, data, page, null)
            ChatListActorDispatcher.launch(page.dmKey, job)
        } else {
            val result = data.header.key
            val pageKey = page.dmKey
            val parts = result.split(":")
            if (parts.isEmpty()) {
                return
            }
            // The first matching part launches a single job and returns, so a result starts at
            // most one category query per handler.
            for (item in parts) {
                if (item == pageKey.toString()) {
                    val task = ConversationCategoryQueryJob(
                        conversationDataSource,
                        data,
                        page,
                        pageContext,
                        null
                    )
                    ChatListActorDispatcher.launch(page.dmKey, task)
                    return
                }
            }
        }
    }

    override fun onStop() {
        // no-op
    }
}
