/*
 * Fetch failure result carrying a message and a flag for whether any data is available.
 */
package app.ui

data class FetchError(val noAvailableData: Boolean, val errorMsg: String) : SealedResult<Any>()
