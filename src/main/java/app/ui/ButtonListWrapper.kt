/*
 * Wraps a nullable, mutable list of nullable FrontEndButtonExpo entries.
 */
package app.ui

data class ButtonListWrapper(
    val buttonList: MutableList<FrontEndButtonExpo?>? = null
)
