package app.ui

import java.io.Serializable

/**
 * A lazy value that holds its value from the start.
 */
class EventChannel<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
