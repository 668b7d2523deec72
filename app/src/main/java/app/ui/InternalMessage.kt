/*
 * Wraps one source value; covariant T lets InternalMessage<Sub> serve as InternalMessage<Super>.
 */
package app.ui

data class InternalMessage<out T>(
    val source: T
)
