/*
 * Holds an optional message and an optional throwable; either may be null.
 */
package app.ui

data class NetworkResult(val msg: String?, val exception: Throwable?)
