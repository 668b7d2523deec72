/*
 * Failure state with a reason and a cause that may be null.
 */
package app.ui

data class Failure(val reason: String, val exception: Throwable?) : BaseState2()
