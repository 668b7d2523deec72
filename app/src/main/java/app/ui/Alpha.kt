/*
 * A SizeSpec2 variant carrying an optional duration, null unless given.
 */
package app.ui

data class Alpha(val duration: Long? = null) : SizeSpec2
