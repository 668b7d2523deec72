/*
 * View state holding edited content, empty by default.
 */
package app.ui

data class ShopBagTemplateEditState(
    val content: String = ""
) : ViewState
