/*
 * Pairs a visibility flag with an accompanying action type string.
 */
package app.ui

data class LiveCenterVisibilityData(val isVisible: Boolean, val actionType: String)
