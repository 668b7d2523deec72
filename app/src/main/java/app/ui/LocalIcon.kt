/*
 * Holds an icon size and an optional drawable resource; both sizes default to zero.
 */
package app.ui

data class LocalIcon(val width: Int = 0, val height: Int = 0,  val drawable: Int? = null)
