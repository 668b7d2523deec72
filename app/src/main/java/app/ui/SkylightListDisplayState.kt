/*
 * Immutable display state for the skylight list; timeStamp defaults to creation time, so otherwise
 * equal instances compare unequal.
 */
package app.ui

data class SkylightListDisplayState(val isShow: Boolean = false, val needAnim: Boolean = true, val enterMethod: String = "auto", val isRefresh: Boolean = false, val timeStamp: Long = System.currentTimeMillis(), val exitMethod: String? = null) {
}
