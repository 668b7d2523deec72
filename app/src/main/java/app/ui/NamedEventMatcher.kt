/*
 * Returns true only when the event type exactly equals the name a subclass supplies.
 */
package app.ui

abstract class NamedEventMatcher {

    abstract fun getName(): String

    fun matches(eventType: String): Boolean {
        return getName() == eventType
    }
}
