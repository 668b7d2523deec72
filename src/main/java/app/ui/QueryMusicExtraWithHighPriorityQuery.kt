/*
 * Queries extra music detail at high priority. It sends mcId, a reason code, the user flag and
 * optional extra parameters through MusicDetailApiV2, then wraps the result in a
 * HighPriorityMusicDetailWrapper for the mutation layer.
 */
package app.ui

import com.ss.android.ugc.aweme.music.api.MusicDetailApiV2
import com.ss.android.ugc.aweme.music.model.MusicDetail

data class QueryMusicExtraWithHighPriorityQuery(
    val mcId: String?,
    val reason: Int,
    val isMCAUser: Int,
    val extra: Map<String, String>?
):GraphQuery<HighPriorityMusicDetailWrapper> {
    /**
     * The shorter constructor fixes reason at 0.
     */
    constructor(mcId: String?, isMCAUser: Int, extra: Map<String, String>?) : this(mcId, 0, isMCAUser, extra)

    override fun getStrategy(): MutationParams {
        return DefaultPagingConfigFactory.createDefaultConfig()
    }

    /**
     * Builds the API service from the context's Retrofit instance and passes every field through
     * unchanged, including a null mcId or extra.
     */
    override suspend fun execute(mota: MotaContext): HighPriorityMusicDetailWrapper {
        val musicExposureApiV2 = MutationUtils.getRetrofit(mota).create(MusicDetailApiV2::class.java)
        val musicDetail: MusicDetail = musicExposureApiV2.queryMusicExtraWithHighPriority(
            mcId,
            reason,
            isMCAUser,
            extra,
        )
        return HighPriorityMusicDetailWrapper(musicDetail)
    }
}
