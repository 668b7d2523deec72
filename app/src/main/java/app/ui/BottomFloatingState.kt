/*
 * Holds two optional heights for bottom floating content, both null by default.
 */
package app.ui

data class BottomFloatingState(
    val creatorSheetCollapsedHeight: Int? = null,
    val bottomTipsViewHeight: Int? = null
)
