/*
 * Holds the parsed button list and the enter and exit animation flags.
 */
package app.ui

data class FcpStandardButtonTemplateField(val buttons: List<FcpStandardButtonUiConfig> = listOf(), val needEnterAnim: Boolean = false, val needExitAnim: Boolean = true)
