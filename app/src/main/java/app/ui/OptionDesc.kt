/*
 * Data holder pairing an image resource id, a text resource id and a key.
 */
package app.ui

data class OptionDesc(val imageResId: Int, val textResId: Int, val key: String)
