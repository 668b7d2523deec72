/*
 * Failed fetch result with an optional cause; the no-argument constructor leaves the cause null.
 */
package app.ui

data class ErrorState(
    val throwable: Throwable?,
) : FetchResult() {
    constructor() : this(null)

    override fun toString(): String = "Error(throwable=$throwable)"
}
