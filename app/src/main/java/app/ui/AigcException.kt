/*
 * Sealed exception root whose message goes straight to Exception; subclasses stay in this package.
 */
package app.ui

sealed class AigcException(msg: String) : Exception(msg)
