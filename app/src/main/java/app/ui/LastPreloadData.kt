/*
 * Holds one uid string, empty by default, with data-class equality on it.
 */
package app.ui

data class LastPreloadData(val uid: String = "")
