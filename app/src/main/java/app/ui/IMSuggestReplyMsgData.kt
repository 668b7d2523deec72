/*
 * Diff item around one chat message: it is the same item when the uuids match, has the same
 * contents when the content matches, and gives no change payload.
 */
package app.ui

data class IMSuggestReplyMsgData(val msg: ChatMessage4) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // An item of another type casts to null, which matches only when this message's uuid is
        // also null.
        val item = other as? IMSuggestReplyMsgData
        return item?.msg?.uuid == msg.uuid
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        val item = other as? IMSuggestReplyMsgData
        return item?.msg?.content == msg.content
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
