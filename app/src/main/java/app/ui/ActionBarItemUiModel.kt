/*
 * Presents one action bar prompt to a diffing list. Identity is the prompt id, while title, url
 * list and selection decide whether a row must be rebound and which parts changed.
 */
package app.ui

data class ActionBarItemUiModel(
    val promptId: String,
    val promptTitle: CharSequence,
    val promptText: String,
    val promptUrl: List<String>,
    val promptUri: String,
    val promptIconUri: String,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val onFirstShow: () -> Unit
) : DiffItem {
    /**
     * Items with the same prompt id are considered the same.
     */
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        if (newItem !is ActionBarItemUiModel) {
            return false
        }
        return newItem.promptId == promptId
    }

    /**
     * Compares title, urls and selection state of two items.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Prompt text, uri, icon uri and both callbacks are left out, so a change only there
        // counts as unchanged content and is not rebound.
        return newItem is ActionBarItemUiModel &&
            promptTitle == newItem.promptTitle &&
            promptUrl == newItem.promptUrl &&
            isSelected == newItem.isSelected
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        if (newItem !is ActionBarItemUiModel) {
            return false
        }
        // Each flag is true where the old and new value differ, in the order title, urls,
        // selection; a selection toggle alone gives (false, false, true).
        return RebindPayload(
            promptTitle != newItem.promptTitle,
            promptUrl != newItem.promptUrl,
            isSelected != newItem.isSelected
        )
    }

    override fun toString(): String =
        "AiChatActionBarItemUI(promptId=$promptId, promptTitle=$promptTitle, promptText=$promptText, " +
            "promptUrl=$promptUrl, promptUri=$promptUri, promptIconUri=$promptIconUri, isSelected=$isSelected, " +
            "onClick=$onClick, onFirstShow=$onFirstShow)"
}
