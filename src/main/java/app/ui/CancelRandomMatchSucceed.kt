/*
 * Random-match event for a successful cancel, carrying the returned log id.
 */
package app.ui

data class CancelRandomMatchSucceed(
    val logId: String
) : RandomMatchEvent()
