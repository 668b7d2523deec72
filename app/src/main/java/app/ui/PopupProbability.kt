/*
 * Bundles a Double value with an Int error code and an error message that may be null.
 */
package app.ui

data class PopupProbability(val value: Double, val errCode : Int, val errMsg: String?)
