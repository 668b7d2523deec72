package app.ui

/**
 * Resets the message draft by storing an empty one.
 */
suspend fun GroupChatActions.resetMessageDraftContinuation() {
    TraceLogger.begin("MessageDraftVM@6afd.resetMessageDraft\$1")
    // Passing null for all four fields clears every part of the draft.
    updateMessageDraft(MessageDraft(null, null, null, null))
    TraceLogger.end("MessageDraftVM@6afd.resetMessageDraft\$1")
}
