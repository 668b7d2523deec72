/*
 * Pairs a SizeSpec2 animation type with the IdentifiedItem that triggered display.
 */
package app.ui

data class ActionBarDisplayData(val animationType: SizeSpec2,
                           val triggerScene: IdentifiedItem)
