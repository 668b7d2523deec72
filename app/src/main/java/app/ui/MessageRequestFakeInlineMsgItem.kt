package app.ui

/**
 * The lambda is part of equals, so a new lambda instance makes an otherwise identical item
 * unequal.
 */
data class MessageRequestFakeInlineMsgItem(
    val conversationId: String,
    val afterActionClickBlock: (() -> Unit)?
) : DiffItem2 {
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
