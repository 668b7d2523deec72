/*
 * Holds one parsed button: its key, display content, style variant and action.
 */
package app.ui

data class FcpStandardButtonUiConfig(
    val key: String,
    val text: String?,
    val blocks: List<Any>?,
    val variant: String?,
    val headIcon: Any?,
    val actionKey: String?,
    val isClicked: Boolean?
)
