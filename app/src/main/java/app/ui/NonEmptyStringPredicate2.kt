/*
 * Wraps a string as a no-argument check that returns true when the string is not empty.
 */
package app.ui

class NonEmptyStringPredicate2(val value: String) : () -> Boolean {
    override fun invoke(): Boolean = value != ""
}
