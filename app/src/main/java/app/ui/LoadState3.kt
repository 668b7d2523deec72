package app.ui

/**
 * The state of an asynchronous load held in a view state: not started yet ([AsyncUninitialized])
 * or done with a value ([Success]). [resolve] gives the value once there is one.
 */
abstract class LoadState3<out T> {
    open fun resolve(): T? = null
}

/** A load that has not started yet: it holds no value. */
object AsyncUninitialized : LoadState3<Nothing>()
