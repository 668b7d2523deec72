/*
 * Starts a cached suggestion search that is tagged with inbox entry parameters. Before the search,
 * it registers a preload updater under the process id.
 */
package app.ui

private suspend fun TakoServiceImpl.processSchemaFromInbox(
    processId: String,
    triggerTimestamp: Long
) {
    val repository = IMChatSessionManager.conversationRepository
    // With no repository, nothing is registered or searched.
    repository ?: return
    // The updater is keyed by processId and stores the trigger time, which is also sent below as
    // enter_time.
    SugPreload.registerPreloadUpdater(processId, SugPreloadUpdater(triggerTimestamp))
    // No callback is passed, so nothing here receives the results.
    repository.searchSuggestions(
        sessionKey = "0",
        showLoading = TakoMultiConversationExperiment.instance.isMultiConversationEnabled(),
        checkCache = true,
        extraParamsMap = mapOfPairs(
            "source" to "session_list_chat_sug",
            "enter_time" to triggerTimestamp.toString(),
            "enter_from" to "notification_page_tikbot",
            "enter_method" to "click_tikbot_cell",
            "process_id" to processId,
        ),
        ignoreFirstSugLocate = false,
        callback = null
    )
}
