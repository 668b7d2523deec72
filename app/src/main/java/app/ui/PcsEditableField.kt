/*
 * Holds text content and an edited flag, empty and false by default.
 */
package app.ui

data class PcsEditableField(val content: String="", val isEdited: Boolean=false)
