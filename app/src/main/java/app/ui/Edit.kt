/*
 * Edit view state that wraps a map of string query parameters.
 */
package app.ui

data class Edit(val queryParameters: Map<String, String>) : ViewState
