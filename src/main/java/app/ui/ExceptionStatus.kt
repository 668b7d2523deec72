/*
 * Verify result marker that carries only a Throwable.
 */
package app.ui

data class ExceptionStatus(val throwable: Throwable) : VerifyResultMarker
