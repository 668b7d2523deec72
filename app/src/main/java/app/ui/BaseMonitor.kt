package app.ui

/**
 * A monitor that takes samples of one kind of scenario and tells whether two differ.
 */
abstract class BaseMonitor {
    abstract fun kind(): ResourceKind
    abstract fun onAttach()
    abstract fun newSample(): Any
    abstract fun takeSample(): Any
    abstract fun isChanged(previous: Any, current: Any): Boolean
}
