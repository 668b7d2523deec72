/*
 * Runs one music-detail query for a required id through a cached mutation task and feeds its
 * results to a MusicDetailCollector. The cache policy depends on isForeground. The trace section
 * opened at the start is closed only after collection returns.
 */
package app.ui

import android.content.Context
import Y.MusicDetailCollector
import com.ss.android.ugc.aweme.music.api.MusicDetailApiV2
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import java.util.TreeMap

suspend fun fetchMusicDetailCoroutine(
    mcId: String?,
    isForeground: Boolean,
    playUrlOption: Int,
    extra: TreeMap<String, String?>?,
    viewModel: MusicDetailViewModel,
    isCover: Boolean,
    context: Context
) {
    MethodTracer.beginSection("MusicDetailViewModel@92b7.getMusicDetail$1")
    // requireNotNull throws IllegalArgumentException when mcId is null, before any task is built.
    val queryMcId = requireNotNull(mcId)
    val isMCAUser = playUrlOption
    val mutationsConfig = MutationFactory.create()
        .createTask(MusicExtraQuery(queryMcId, isMCAUser, extra))
    // The adapter maps both ways between the query's MusicDetailWrapper result and the MusicDetail
    // kept in MusicDetailApiV2.cacheStorage.
    mutationsConfig.addCachePlugin(
        CachePlugin(
            CacheAdapter(
                MusicDetailApiV2.cacheStorage,
                { wrapper: MusicDetailWrapper -> wrapper.musicDetail },
                { detail: MusicDetail -> MusicDetailWrapper(detail) },
                MusicDetailWrapper::class.java,
                MusicDetail::class.java
            )
        )
    )
    // A forced refresh skips the cache
    mutationsConfig.withPolicy(if (!isForeground) UserStoryPolicy.NetWhenCacheMiss else UserStoryPolicy.NetworkOnly)
    
    // The last argument 0 sets this path apart from fetchMusicDetailTask's high-priority path,
    // which passes 1.
    mutationsConfig.asFlow().collect(MusicDetailCollector(viewModel, isForeground, isCover, context, 0))
    MethodTracer.endSection("MusicDetailViewModel@92b7.getMusicDetail$1")
}
