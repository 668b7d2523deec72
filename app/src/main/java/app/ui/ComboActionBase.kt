/*
 * Bundles an integer type with five callbacks; onConfirm defaults to returning true, the others do
 * nothing.
 */
package app.ui

abstract class ComboActionBase(
    val type: Int = DEFAULT_TYPE,
    val onConfirm: () -> Boolean = { true },
    val onShow: () -> Unit = {},
    val onTrigger: () -> Unit = {},
    val onDismiss: () -> Unit = {},
    val onCancel: () -> Unit = {}
) {
    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
