/*
 * Wraps one digg request as a graph mutation whose fetch builds VideoDiggApi from the context's
 * Retrofit and wraps the response in CollectResponseHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.request.VideoDiggApi

/**
 * Mota mutation that performs the actual digg/undigg network request
 * using [VideoDiggApi].
 */
data class DiggAwemeMutation(
    private val queryMap: Map<String, String>
) : GraphMutation<CollectResponseHolder> {

    /**
     * Defaults are no retries, a 3000 ms interval and no forced reload. DiggAwemeRequestJob
     * replaces them with setParams.
     */
    override fun mutationParams(): MutationParams = MutationParams(
        retryCount = 0,
        retryInterval = 3000L,
        forceReload = false
    )

    override suspend fun fetch(context: MotaContext): CollectResponseHolder {
        val service = MutationUtils
            .getRetrofit(context)
            .create(VideoDiggApi::class.java)
        return CollectResponseHolder(
            service.diggAweme(queryMap)
        )
    }
}
