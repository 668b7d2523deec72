/*
 * Outcome of one skylight request: flags, counts, status and any error.
 */
package app.ui

data class SkylightRequestMetaData(
    val isSuccess: Int,
    val requestType: Int,
    val pullType: Int,
    val fetchedStoryCount: Int,
    val statusCode: Int,
    val statusMsg: String?,
    val error: Throwable?
)
