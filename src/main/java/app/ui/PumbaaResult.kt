/*
 * Optional PumbaaAction paired with an optional result, both null by default.
 */
package app.ui

data class PumbaaResult<R>(val action: PumbaaAction? = null, val result: R? = null)
