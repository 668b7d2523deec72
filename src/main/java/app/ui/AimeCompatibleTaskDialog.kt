/*
 * Adapts a task dialog's images, labels and callbacks to SheetActions, with the getters below
 * remapping private constructor values onto the interface roles.
 */
package app.ui

data class AIMECompatibleTaskDialog(
    private val mainTaskImage: TaskImageInfo?,
    private val sideTaskImage: TaskImageInfo?,
    override val title: String,
    override val content: String,
    override val mainButtonTitle: String,
    private val mainButtonAction: () -> Unit,
    override val deleteTitle: String,
    private val deleteAction: () -> Unit,
    override val dialogCloseActionTrigger: () -> Unit,
    private val showAction: () -> Unit
) : SheetActions {
    /**
     * The primary icon is the side image, while the secondary icon is the main image.
     */
    override val primaryIcon: TaskImageInfo?
        get() = sideTaskImage

    override val secondaryIcon: TaskImageInfo?
        get() = mainTaskImage

    override val confirmAction: () -> Unit
        get() = deleteAction

    override val extraAction: () -> Unit
        get() = showAction

    /**
     * Dismiss runs the main button action, while confirm runs the delete action.
     */
    override val dismissAction: () -> Unit
        get() = mainButtonAction
}
