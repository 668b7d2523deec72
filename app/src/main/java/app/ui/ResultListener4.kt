/*
 * Functional interface, implementable by a lambda, whose single method receives a no-argument
 * callback.
 */
package app.ui

fun interface ResultListener4 {

    fun onResult(callback: () -> Unit)
}
