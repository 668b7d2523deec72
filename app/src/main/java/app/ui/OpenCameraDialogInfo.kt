/*
 * Records whether a dialog is showing, along with a source string.
 */
package app.ui

data class OpenCameraDialogInfo(val dialogShowing: Boolean, val source: String)
