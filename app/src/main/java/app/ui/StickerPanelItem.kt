/*
 * A sticker panel entry with a conversation id and an end type; the class does not override
 * equals, so both diff checks hold only for the same instance.
 */
package app.ui

class StickerPanelItem(
    val conversationId: String?,
    val endType: StickerPanelState5?
) : DiffItem2 {

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
