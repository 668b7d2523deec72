/*
 * Pairs an edited name and description, both null by default.
 */
package app.ui

data class EditedInfo(val name: String? = null, val desc: String? = null)
