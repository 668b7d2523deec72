/*
 * Like OptionDesc, but the key defaults to empty and it adds a description text.
 */
package app.ui

data class OptionDescVO(val imageResId: Int, val textResId: Int, val key: String = "", val descText: String = "")
