/*
 * Pairs an error value of any type with the Exception that caused it.
 */
package app.ui

data class EngineError<T>(val error: T, val exception: Exception)
