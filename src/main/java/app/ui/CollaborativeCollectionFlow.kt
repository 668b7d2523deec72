/*
 * Turns each conversation into one flag that is true only for a collaborative collection the
 * conversation filter does not exclude, then passes it downstream.
 */
package app.ui

class CollaborativeCollectionFlow<T>(
    private val collector: ValueCollector<Boolean?>,
    private val isDisable: Boolean
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        val conversation = value as Conversation?
        val status = conversation?.coreInfo?.ext?.get("a:collaborative_collection_status")
        // A null conversation, ext map or key gives false, as does any text other than "true" in
        // any case.
        val isCollaborativeCollection = status?.toBoolean() ?: false
        // The filter is checked only when isDisable is set, so a null conversation is never
        // treated as filtered.
        val isFiltered = if (isDisable && conversation != null) ConversationFilters.matches(conversation, false) else false
        collector.emit(isCollaborativeCollection && !isFiltered)
    }
}
