/*
 * Runs after a background collect request finishes. On success it posts a collect event and writes
 * the new collect status into cached music-pick responses, so cached lists match the change. The
 * same task is always returned, and the trace enter/exit pair wraps the whole body.
 */
package app.ui

import com.ss.android.ugc.aweme.choosemusic.model.MusicPickResponse
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicCollectTask(
    @JvmField val musicModel: MusicModel,
    @JvmField val collectStatus: Int
) : TaskCallback {

    override fun then(task: BackgroundTask): Any {
        TraceInstrument.enter("MusicService@3f29.collectMusic\$1L")
        // Cancelled or failed tasks skip both the event and the cache update.
        if (!task.isCancelled() && task.isSuccess()) {
            EventBus2.post(MusicCollectEvent(musicModel, collectStatus))
            val musicId = musicModel.musicId
            // 同步更新缓存的选歌结果中该音乐的收藏状态
            if (ExpiringCache.token != null) {
                val values = ExpiringCache.cache.values
                if (values != null) {
                    for (cacheData in values) {
                        val obj = cacheData.value
                        if (obj is MusicPickResponse) {
                            // Every music whose id matches is updated, not just the first, so one
                            // track listed in several cached responses stays consistent.
                            for (music: Music in obj.musicList) {
                                if (music.idStr == musicId) {
                                    music.setCollectStatus(collectStatus)
                                }
                            }
                        }
                    }
                }
            }
        }
        TraceInstrument.exit("MusicService@3f29.collectMusic\$1L")
        return task
    }
}
