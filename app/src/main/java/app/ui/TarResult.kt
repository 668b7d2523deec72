/*
 * Pairs an untyped result value, which may be null, with an integer error code.
 */
package app.ui

data class TarResult(val result: Any?, val errorCode: Int)
