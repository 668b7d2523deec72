/*
 * Title and subtitle text that the invite list shows when it is empty.
 */
package app.ui

data class EmptyStatusInfo(
    val title: String,
    val subTitle: String,
)
