/*
 * Wraps a beauty item with the auto-retouch flag that is written into each property's extras.
 */
package app.ui

data class RetouchFilterItem(val resParam: BeautyFilterItem, val isFromAutoRetouch: Boolean) {
    override fun toString(): String =
        "ApplyBeautyItemParams(resParam=$resParam, isFromAutoRetouch=$isFromAutoRetouch)"
}
