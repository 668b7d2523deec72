/*
 * Records a click's time, entry source and index as one immutable value.
 */
package app.ui

data class ClickInfo(
    val clickTime: Long,
    val enterFrom: String,
    val clickIndex: Int,
)
