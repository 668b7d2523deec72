/*
 * Mutable paging parameters for a game hashtag list request.
 */
package app.ui

data class ApiRequestHashTagParameters(
    var gameId: String = "",
    var gameTagId: String = "",
    var limit: Int = 0,
    var offset: Int = 0
)
