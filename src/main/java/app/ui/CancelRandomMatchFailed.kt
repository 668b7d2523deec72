/*
 * Random-match event carrying the error from a failed attempt to cancel a match.
 */
package app.ui

data class CancelRandomMatchFailed(
    val throwable: Throwable,
) : RandomMatchEvent()
