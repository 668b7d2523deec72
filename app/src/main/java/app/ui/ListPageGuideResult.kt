/*
 * Result with a type name plus separate dialog and highlight-background flags.
 */
package app.ui

data class ListPageGuideResult(val typeName: String, val showDialog: Boolean, val showHighlightBg: Boolean)
