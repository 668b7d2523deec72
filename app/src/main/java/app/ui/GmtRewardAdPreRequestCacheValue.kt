/*
 * Stores a pre-request id together with its expiry time as an immutable value.
 */
package app.ui

data class GmtRewardAdPreRequestCacheValue(
    val preReqId: String,
    val expireTime: Long,
)
