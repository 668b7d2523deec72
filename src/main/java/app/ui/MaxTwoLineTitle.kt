/*
 * Holds an optional title and a flag, both defaulted, as a TitleModel.
 */
package app.ui

internal data class MaxTwoLineTitle(
    val title: String? = null,
    val inlineIcon: Boolean = false
) : TitleModel
