/*
 * View state holding a title and three text contents, each defaulting to an empty string.
 */
package app.ui

data class MultiTextTemplateEditState(
    val title: String = "",
    val content1: String = "",
    val content2: String = "",
    val content3: String = ""
) : ViewState
