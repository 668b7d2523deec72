/*
 * Holds an effect card's name, submitted time and image URL as strings.
 */
package app.ui

data class EffectCardProperties(
    val effectName: String = "",
    val submittedTime: String = "",
    val imageUrl: String = ""
)
