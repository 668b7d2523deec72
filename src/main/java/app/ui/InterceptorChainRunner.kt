/*
 * Runs one interceptor and returns its verdict unchanged. It times the call in milliseconds and
 * records that time only when the global LiveRoomChannelKey entry and its cost-time holder both
 * exist.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object InterceptorChainRunner {
    @JvmStatic
    suspend fun runInterceptor(
        pt: PreviewModule,
        hra: PermissionRequest
    ): Boolean {
        val start = System.currentTimeMillis()
        // The timed span covers only this suspending call. If it throws, nothing is recorded.
        val result = pt.intercept(hra)

        val fj = DataChannelGlobal.INSTANCE
                    .get(LiveRoomChannelKey::class.java) as BroadcastStateRecord?
                    ?: return result

        // Records how long the interceptor took, keyed by its error code.
        val costTime = fj.interceptorCostTime ?: return result
        // For example, error code 3 and 42 ms elapsed give LJJIFFI(42, "3").
        val code = pt.getErrorCode().toString()
        val cost = System.currentTimeMillis() - start
        costTime.LJJIFFI(cost, code)

        return result
    }
}
