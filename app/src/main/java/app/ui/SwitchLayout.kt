/*
 * Internal LayoutItem subtype that pairs a LayoutInfo with an Int index, and equality compares
 * both.
 */
package app.ui

internal data class SwitchLayout(val layoutInfo: LayoutInfo, val index: Int) : LayoutItem()
