package app.ui

/**
 * Builds the co-creation avatar list from requestedIds and publishes it to itemsState, closing the
 * trace span on both return paths. Without a friends service it returns and leaves the state
 * untouched. If the current user's id is among the requests, it is removed, and that avatar is
 * read from the self service's current status value. The remaining ids go to fetchAvatarStatuses.
 * Only CreatedExpressionState entries become items. For example, ids [me, a] where only a is
 * created yield [a]. If nothing is created, EmptyListState is published.
 */
suspend fun app.ui.CoCreationIdData.loadCoCreationIds() {
    TraceLogger.begin("CoCreationSocialAvatarIdData@3701.<init>\$1")
    val friendsService = this.friendsService.value
    if (friendsService == null) {
        TraceLogger.end("CoCreationSocialAvatarIdData@3701.<init>\$1")
        return
    }
    val list = ArrayList<app.ui.SocialAvatarData>()
    val remainingIds = ArrayList<String>(requestedIds!!)
    // the current user's own avatar comes from the self service, not the friends service
    if (remainingIds.remove(UserIdProvider.currentUserId())) {
        val selfService = getSocialAvatarService.value
        if (selfService != null) {
            val flow = selfService.getAvatarStatusFlow(UserIdProvider.currentUserId())
            val state = if (flow != null) flow.value else null
            if (state is app.ui.CreatedExpressionState) {
                list.add(app.ui.SocialAvatarData(state.expressionUrl, state.generationUri, UserIdProvider.currentUserId(), state.stickerUrl))
            }
        }
    }
    val statuses = friendsService.fetchAvatarStatuses(remainingIds)
    for ((id, state) in statuses) {
        if (state is app.ui.CreatedExpressionState) {
            list.add(app.ui.SocialAvatarData(state.expressionUrl, state.generationUri, id, state.stickerUrl))
        }
    }
    itemsState.value =
        if (list.isEmpty()) app.ui.EmptyListState else app.ui.Created(list)
    TraceLogger.end("CoCreationSocialAvatarIdData@3701.<init>\$1")
}
