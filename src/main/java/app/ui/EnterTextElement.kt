/*
 * Option data for a text entry field: prompt source and placeholder.
 */
package app.ui

data class EnterTextElement(
    val textType: PromptSource? = null,
    val placeHolder: String? = null
) : ElementItem3
