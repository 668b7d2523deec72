/*
 * Holds two strings together, an effect id and its stuttering value.
 */
package app.ui

data class RenderCostExtraParams(
    val effectId: String,
    val effectStuttering: String
)
