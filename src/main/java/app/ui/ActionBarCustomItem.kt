/*
 * Specializes BaseActionBarItem with a non-null action and non-null handlers; diffing, equality
 * and hashing all come from the base, which ignores these fields.
 */
package app.ui

/**
 * visible is fixed at true, and no constructor argument sets it.
 */
public class ActionBarCustomItem(
    override val itemId: String,
    override val title: String,
    override val info: ItemInfo3,
    override val content: ItemContent,
    override val action: InteractionDelegate,
    override val clickHandler: (ActionBarInteractionData?) -> kotlin.Unit,
    override val longClickHandler: (ActionBarInteractionData?) -> kotlin.Unit,
    override val extras: Map<String, String>?
) : BaseActionBarItem(
        itemId = itemId,
        title = title,
        info = info,
        content = content,
        action = action,
        clickHandler = clickHandler,
        longClickHandler = longClickHandler,
        extras = extras,
    ) {
    /**
     * 是否可见
     */
    public val visible: Boolean = true
}
