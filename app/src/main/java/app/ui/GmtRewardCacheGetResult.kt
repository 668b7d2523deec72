/*
 * Reports whether a cache lookup succeeded; every other field defaults to null when unset.
 */
package app.ui

data class GmtRewardCacheGetResult(
    val success: Boolean,
    val preReqId: String? = null,
    val expireTime: Long? = null,
    val clientTime: Long? = null,
    val code: Int? = null,
)
