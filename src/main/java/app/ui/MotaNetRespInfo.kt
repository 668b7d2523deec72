package app.ui

/**
 * Tracks the request parameters and retry count for a Mota network operation.
 */
data class MotaNetRespInfo(
    val requestParams: MutationParams,
    val retryCount: Int
) : MotaRespInfo()
