package app.ui

object ActionBarDiffHelper {

    /**
     * Diffs [item] against [other] with the default item diff. When [other] is also an action bar item,
     * the result carries whether the text content and the key changed.
     */
    @JvmStatic
    fun diff(item: ActionBarItem, other: DiffableItem): ItemDiffResult? {
        if (other is ActionBarItem) {
            val payload = ActionBarItemPayload(
                item.getUiModel().button.text.content != other.getUiModel().button.text.content,
                item.getKey() != other.getKey()
            )
            // The payload is attached only when the default diff reports a change; a null default
            // result stays null and carries no payload.
            return DiffableItemDefaults.diff(item, other)?.copy(payload = payload)
        }
        return DiffableItemDefaults.diff(item, other)
    }
}
