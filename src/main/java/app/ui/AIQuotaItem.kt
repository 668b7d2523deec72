/*
 * A chat list entry showing quota text with a button, keyed by uuid.
 */
package app.ui

data class AIQuotaItem(
    val uuid: String,
    val title: String,
    val content: String,
    val btnText: String,
    val btnVisible: Boolean,
    override val actions: ActionsState<DeferredValue<List<QuickAction>>>,
    override val message: ChatMessageEntity?,
) : SlotGroupItem(uuid, EdgeEvent.START) {

    override val key: String
        get() = uuid

    /**
     * Identity comes from the inherited areItemTheSame, and the shown title, content and button
     * state are added to it, while actions and message are left out of this comparison.
     */
    override fun areContentsTheSame(other: DiffItem?): Boolean {
        return other is AIQuotaItem
                && areItemTheSame(other)
                && title == other.title
                && content == other.content
                && btnText == other.btnText
                && btnVisible == other.btnVisible
    }

}
