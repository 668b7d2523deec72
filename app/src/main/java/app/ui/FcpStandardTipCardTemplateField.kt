/*
 * Holds tip card content (icon, title, description, button) and its enter and exit animation
 * flags.
 */
package app.ui

data class FcpStandardTipCardTemplateField(
    val icon: Any? = null,
    val title: String? = null,
    val desc: String? = null,
    val button: FcpStandardButtonUiConfig? = null,
    val needEnterAnim: Boolean = false,
    val needExitAnim: Boolean = true
)
