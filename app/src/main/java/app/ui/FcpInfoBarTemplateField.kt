/*
 * Holds the optional fields of an info bar template: icons, text, action key and title styling.
 */
package app.ui

data class FcpInfoBarTemplateField(
    val startIcon: IconModel? = null,
    val content: String? = null,
    val endIcon: IconModel? = null,
    val actionKey: String? = null,
    val titleFont: String? = null,
    val titleColor: String? = null,
)
