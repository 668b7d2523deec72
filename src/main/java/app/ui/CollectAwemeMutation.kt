/*
 * Collects or uncollects one video through CollectAwemeHttpApi, sending its ad and tracking fields
 * along with it, and wraps the server response in a RollbackCollectResult.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * 收藏视频
 */
data class CollectAwemeMutation(
    val awemeId: String?,
    val action: Int,
    val privacySetting: Int,
    val adId: String?,
    val creativeId: String?,
    val logExtra: String?,
    val userAgent: String?,
    val networkAccessType: String?,
    val packageName: String?,
    val googleAid: String?,
    val duration: String?,
    val playOrder: String?,
) : GraphMutation<RollbackCollectResult> {
    /**
     * Priority 0 with a 3000 ms timeout, while the playlist mutation uses priority 1 with the same
     * timeout.
     */
    override fun getPolicy(): MutationParams {
        return MutationParams(
            priority = 0,
            timeoutMs = 3000L,
            highPrecision = true
        )
    }

    override suspend fun execute(executionContext: MotaContext): RollbackCollectResult {
        // All twelve fields go out in declaration order, and null values are passed through
        // unchanged.
        val execute: BaseResponse =
            getRetrofit(executionContext).create(CollectAwemeHttpApi::class.java).collectAweme(
                awemeId,
                action,
                privacySetting,
                adId,
                creativeId,
                logExtra,
                userAgent,
                networkAccessType,
                packageName,
                googleAid,
                duration,
                playOrder
            )

        // The response is wrapped whatever its status, so any success check happens wherever
        // RollbackCollectResult is read.
        return RollbackCollectResult(execute)
    }
}
