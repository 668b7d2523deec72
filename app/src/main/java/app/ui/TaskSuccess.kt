/*
 * Carries a success message and a mutable map of extra string values.
 */
package app.ui

data class TaskSuccess(val msg: String, val extraMap: MutableMap<String, String> = mutableMapOf())
