/*
 * Event3 from onLoadFailed whose message joins code and text, so 3 and "timeout" give "3:
 * timeout".
 */
package app.ui

data class LoadFailed(val message: String) : Event3()
