/*
 * Event state carrying an error message, which may be null, for display.
 */
package app.ui

data class ShowError(val errorMsg: String?) : BaseStateHolder2()
