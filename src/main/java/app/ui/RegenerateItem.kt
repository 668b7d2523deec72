/*
 * A regenerate entry keyed by uuid that shows a title along with actions and a message.
 */
package app.ui

data class RegenerateItem(
    val uuid: String,
    val title: String,
    override val actions: ActionsState<DeferredValue<List<QuickAction>>>,
    override val message: ChatMessageEntity?,
) : SlotGroupItem(uuid, EdgeEvent.START) {

    override val key: String
        get() = uuid

    override fun areItemTheSame(other: DiffItem?): Boolean {
        if (other !is RegenerateItem) return false
        return super.areItemTheSame(other)
    }

    /**
     * Content equality adds only the title to the identity check, so a different title on its own
     * marks the row as changed.
     */
    override fun areContentsTheSame(other: DiffItem?): Boolean {
        if (other !is RegenerateItem) return false
        return areItemTheSame(other) && title == other.title
    }

}
