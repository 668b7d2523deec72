/*
 * Immutable view state carrying a string-to-string query parameter map, empty by default.
 */
package app.ui

data class EditFundraiserPageViewState(val queryParameters: Map<String, String> = emptyMap())
