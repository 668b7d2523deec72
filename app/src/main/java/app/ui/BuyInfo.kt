/*
 * Carries a buy button's disable and preheat flags plus an optional button type.
 */
package app.ui

data class BuyInfo(
    val disable: Boolean,
    val preheat: Boolean,
    val buttonType: Int?
)
