/*
 * Orders conversations for a recent list by giving conversationRecentComparator a sort time and a
 * priority per conversation.
 */
package app.ui

private suspend fun RelationModel<Conversation3>.recentLoader(list: List<Conversation3>) : List<Conversation3> {
    val sortValue = mutableMapOf<Conversation3, Long>()

    val priorityMap = mutableMapOf<Conversation3, Int>()

    list.map {
        // The sort time is the last shown message's creation time, or 0 if there is none. A pinned
        // conversation takes the later of that and updatedTime, and gets priority 50 instead of 0.
        var sortTime = it.lastShowMessage?.createdAt?:0L
        if (it.isStickTop)
            sortTime = maxOf(sortTime, it.updatedTime)
        sortValue[it] = sortTime

        priorityMap[it] = if (it.isStickTop) 50 else 0

    }

    return list.sortedWith(
        conversationRecentComparator(
            sortValue,
            priorityMap
        )
    )
}
