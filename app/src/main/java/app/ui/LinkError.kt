/*
 * Wraps a throwable as the error outcome among the AbstractPlaceholder3 link results.
 */
package app.ui

data class LinkError(val throwable: Throwable) : AbstractPlaceholder3() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
