/*
 * Immutable pairing of a co-host window view with whether it is attached.
 */
package app.ui

data class MultiCoHostWindowViewState(val windowView: CoHostWindowView, val isAttach: Boolean)
