/*
 * Inline message-request row whose diff checks use data-class equality and give no payload.
 */
package app.ui

/**
 * The callback is part of equality; lambdas compare by identity, so a fresh lambda makes otherwise
 * equal rows differ.
 */
data class MessageRequestFakeInlineMsgItem(
    val conversationId: String,
    val afterActionClickBlock: (() -> Unit)?
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
