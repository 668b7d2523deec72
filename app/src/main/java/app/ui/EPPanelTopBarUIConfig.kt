/*
 * Holds optional resource ids for an apply-all icon and its text, both null by default.
 */
package app.ui

data class EPPanelTopBarUIConfig(
    val applyAllIconResId: Int? = null,
    val applyAllTextResId: Int? = null
)
