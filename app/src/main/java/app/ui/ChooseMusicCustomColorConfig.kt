/*
 * Pairs an optional background color attribute with an optional text color, both null by default.
 */
package app.ui

data class ChooseMusicCustomColorConfig(
    val bgColorAttr: Int? = null,
    val textColor: Int? = null
)
