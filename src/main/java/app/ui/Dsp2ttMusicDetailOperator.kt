/*
 * Builds a music-detail request as a mutation and returns it as a flow. The request is a
 * GetMusicDetailQuery keyed by mcId and backed by the shared detail cache from
 * MusicDetailOperatorProvider, under the NetWhenCacheMiss policy.
 */
package app.ui

import com.ss.android.ugc.aweme.music.dsp.dm.repo.Dsp2ttDmRepoOperator
import com.ss.android.ugc.aweme.music.model.MusicDetail

class Dsp2ttMusicDetailOperator : Dsp2ttDmRepoOperator {
    override fun getMusicDetail(mcId: String): ResultFlow<ResultWrapper7<MusicDetailWrapper>> {
        return MutationFactory.instance().createMutation(GetMusicDetailQuery(mcId)).apply {
            // The CacheableRequest gets the cache, a key taken from the query's mcId, a converter
            // that wraps a cached MusicDetail, and the wrapper and model classes.
            attach(MutationRequest(CacheableRequest(
                MusicDetailOperatorProvider.detailFlow.value,
                { query: GetMusicDetailQuery -> query.mcId },
                { detail: MusicDetail -> MusicDetailWrapper(detail) },
                MusicDetailWrapper::class.java,
                MusicDetail::class.java
            )))
            // The policy is applied to this mutation after the request has been attached.
            MutationUtils.applyPolicy(this, UserStoryPolicy.NetWhenCacheMiss)
        }.asFlow()
    }
}
