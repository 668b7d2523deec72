/*
 * Immutable pair of a button code and a business-side string, compared by value.
 */
package app.ui

data class ButtonEventData(val buttonCode: Int, val businessSide: String)
