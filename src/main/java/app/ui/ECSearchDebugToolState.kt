/*
 * UI state pairing a title with a value; both default to empty strings.
 */
package app.ui

data class ECSearchDebugToolState(val title: String = "", val value: String = ""): UIState
