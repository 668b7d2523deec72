/*
 * Tracks paging state per board id for live effect boards. updateState records the latest page and
 * whether more pages remain, and isDownloaded reads back that flag.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

abstract class LiveEffectStateStore : BoardSource<EffectGroup<LiveEffect>>,
    LiveEffectRepository {
    private val stateMap: MutableMap<String, LoadState> = HashMap()
    override fun isDownloaded(effectGroupKey: String): Boolean {
        // A board with no recorded state reports true.
        return stateMap[effectGroupKey]?.hasMore ?: true
    }

    fun updateState(cursor: Int, simpleCursor: Int, boardId: String, hasMore: Boolean) {
        // Only the trending board is tracked, and only while the page-load setting allows it.
        // Every other call leaves the map untouched.
        if (!LiveEffectLoadOptSetting.allowPageLoad() || boardId != "trending") {
            return
        }
        // A new LoadState is created only on the first update. Later calls mutate the existing one
        // in place, so their simpleCursor is never applied.
        val loadState = (stateMap[boardId] ?: LoadState(cursor, hasMore, simpleCursor))
            .apply {
                page = cursor
                this.hasMore = hasMore
            }
        stateMap[boardId] = loadState
    }
}
