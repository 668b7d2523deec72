/*
 * Recent-fetch failure; by default it marks data unavailable and uses a fixed message.
 */
package app.ui

data class FetchRecentError(
    val noAvailableData: Boolean = true,
    val errorMsg: String = "fetchRecentEffect failed"
) : SealedResult<Any>()
