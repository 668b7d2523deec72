/*
 * Sealed exception base: each subclass passes a message up to Exception and must be declared in
 * this package and module.
 */
package app.ui

sealed class DefaultArgsException(message: String) : Exception(message)
