/*
 * Builds one query-parameter map for the view model's music, then loads music detail in one of
 * three ways. It either launches fetchMusicDetailCoroutine on the IO dispatcher, runs a
 * high-priority cached query inline, or falls back to the view model's requestMusicAwemes. The
 * same playUrlOption and map go to whichever path is chosen.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import Y.MusicDetailCollector
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.api.MusicDetailApi
import com.ss.android.ugc.aweme.music.api.MusicDetailApiV2
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService
import java.util.TreeMap

suspend fun fetchMusicDetailTask(
    viewModel: MusicDetailViewModel,
    isForeground: Boolean,
    isCover: Boolean,
    context: Context
) {
    MethodTracer.beginSection("MusicDetailViewModel@92b7.fetchMusicDetail$3")
    // playUrlOption is 1 only for a business account whose BA music experience option is off, and
    // 0 otherwise. It is passed on as the query's isMCAUser value.
    val playUrlOption = if (ServiceManager.get().getService(ICommerceMediaService::class.java).isBusinessAccount() && !ServiceManager.get().getService(IMusicPublishBridgeService::class.java).enableBAUserMusicExperienceOpt()) 1 else 0
    
    val extra = TreeMap<String, String?>()
    extra["item_id"] = viewModel.enterFrom
    extra["video_id"] = viewModel.videoId
    
    // enter_from is added only when enterFromType equals 1, so its value is the string "1". A null
    // or any other value leaves the key out.
    viewModel.enterFromType?.takeIf { it == 1 }?.let {
        extra["enter_from"] = viewModel.enterFromType.toString()
    }
    
    // Common parameters are appended into the same map after the specific keys.
    MusicDetailApi.appendCommonParams(extra)
    
    // This branch needs both the experiment flag and auto-play. It hands the fetch to
    // viewModelScope on the IO dispatcher rather than running it here.
    if (ExperimentFlags.isEnabled() && viewModel.isAutoPlay) {
        CoroutineLauncher6.launch(viewModel.viewModelScope, CoroutineDispatchers.ioDispatcher) {
            fetchMusicDetailCoroutine(viewModel.musicId, isForeground, playUrlOption, extra, viewModel, isCover, context)
        }
    } else if (StudioMusicApiFlag.enabled) {
        // This branch mirrors fetchMusicDetailCoroutine but uses the high-priority query and
        // wrapper types. A null musicId throws here.
        val musicId = requireNotNull(viewModel.musicId)
        val priorityReq = QueryMusicExtraWithHighPriorityQuery(musicId, playUrlOption, extra)
        val task = MutationFactory.create()
            .createTask(priorityReq)
        task.addCachePlugin(
            CachePlugin(
                CacheAdapter(
                    MusicDetailApiV2.cacheStorage,
                    { wrapper: HighPriorityMusicDetailWrapper -> wrapper.musicDetail },
                    { detail: MusicDetail -> HighPriorityMusicDetailWrapper(detail) },
                    HighPriorityMusicDetailWrapper::class.java,
                    MusicDetail::class.java
                )
            )
        )
        // A forced refresh skips the cache
        task.withPolicy(if (!isForeground) UserStoryPolicy.NetWhenCacheMiss else UserStoryPolicy.NetworkOnly)
        
        // Passes mode 1 where fetchMusicDetailCoroutine passes 0.
        task.asFlow().collect(MusicDetailCollector(viewModel, isForeground, isCover, context, 1))
    } else {
        // This is the fallback when neither flag applies. musicId is passed as it is, so it may be
        // null.
        viewModel.requestMusicAwemes(viewModel.musicId, isForeground, playUrlOption, extra, isCover, context)
    }
    MethodTracer.endSection("MusicDetailViewModel@92b7.fetchMusicDetail$3")
}
