/*
 * List item for one suggestion card, diffed by index for identity and by text for content.
 */
package app.ui

data class TakoSugCardItem(
    val isAskTakoCard: Boolean? = true,
    val sugIndex: Int = 0,
    val sugContent: String? = null,
    val sugMobParams: Map<String, String>? = null,
    val onClick: (() -> Unit)? = null,
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is TakoSugCardItem) {
            // Identity uses only sugIndex, so new text at the same index is treated as a content
            // change.
            this.sugIndex == other.sugIndex
        } else {
            other == this
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoSugCardItem) {
            // Only sugContent counts here; flags, params and onClick are ignored.
            this.sugContent == other.sugContent
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? = null
}
