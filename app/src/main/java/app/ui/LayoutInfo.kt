/*
 * Immutable record of an enable flag, two Int values and a title string.
 */
package app.ui

public data class LayoutInfo(
	val enable: Boolean,
	val panelLayoutType: Int,
	val title: String,
	val imageResource: Int)
