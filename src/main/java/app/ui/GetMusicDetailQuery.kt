/*
 * Fetches one music detail from the network by mcId and wraps it for the mutation layer, using the
 * default paging configuration as its strategy.
 */
package app.ui

import com.ss.android.ugc.aweme.music.dsp.dm.api.Dsp2ttDmApi
import com.ss.android.ugc.aweme.music.model.MusicDetail

data class GetMusicDetailQuery (
    val mcId: String?
) : GraphQuery<MusicDetailWrapper> {

    override fun getStrategy(): MutationParams {
        return DefaultPagingConfigFactory.createDefaultConfig()
    }

    /**
     * Builds the API service from the context's Retrofit instance, then calls it and wraps the
     * returned MusicDetail.
     */
    override suspend fun execute(mota: MotaContext): MusicDetailWrapper {
        val dspDmApi = MutationUtils.getRetrofit(mota).create(Dsp2ttDmApi::class.java)
        val musicDetail: MusicDetail = dspDmApi.getMusicDetail(mcId)
        val wrapper = MusicDetailWrapper(musicDetail)
        return wrapper
    }
}
