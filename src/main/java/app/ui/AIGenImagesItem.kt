/*
 * A chat list entry for generated images, keyed by uuid, that builds on the inherited identity
 * check.
 */
package app.ui

data class AIGenImagesItem(
    val uuid: String,
    override val message: ChatMessageEntity?,
    override val actions: ActionsState<DeferredValue<List<QuickAction>>>,
    val isGenerating: Boolean,
) : SlotGroupItem(uuid, EdgeEvent.START) {

    override val key: String get() = uuid

    override fun areItemTheSame(other: DiffItem?): Boolean {
        if (other !is AIGenImagesItem) return false
        return super.areItemTheSame(other)
    }

    /**
     * Beyond the identity check, only isGenerating is compared here, so message and actions are
     * not checked directly.
     */
    override fun areContentsTheSame(other: DiffItem?): Boolean {
        if (other !is AIGenImagesItem) return false
        return areItemTheSame(other) && isGenerating == other.isGenerating
    }
}
