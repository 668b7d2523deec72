/*
 * For one type name, holds whether to show a guide and a red dot.
 */
package app.ui

data class ListPageGuideShowStatus(
    val typeName: String,
    val showGuide: Boolean,
    val showRedDot: Boolean
)
