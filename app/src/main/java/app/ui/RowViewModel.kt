/*
 * Holds one row's code and name as an immutable value with value-based equality.
 */
package app.ui

data class RowViewModel(val code: String, val name: String)
