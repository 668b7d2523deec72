/*
 * Holds prepared highlight preview players in one concurrent map keyed by generated tags.
 * preparePlayer creates and stores a keep-alive player with a preview model and returns its tag,
 * and clearAllPlayers releases each stored player before emptying the map.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.concurrent.ConcurrentHashMap

object HighlightPlayerManager {
    val players = LazyFactory2.create { ConcurrentHashMap<String, PlayerControl2>() }

    @JvmStatic
    fun clearAllPlayers() {
        ALog.i("HighlightPlayerManager", "clearAllPlayer: size=${players.value.size}")
        players.value.forEach { (_, player) ->
            player.release()
        }
        players.value.clear()
    }

    @JvmStatic
    fun preparePlayer(room: Room?): String? {
        // A null room, a room without history or one without a highlight gets no player, and null
        // is returned.
        if (room == null || !HighlightHistoryManager.hasHistory(room)) return null

        val highlight = room.aiLivePreviewHighlight ?: return null
        val player = PlayerManager2.getInstance()
            .createPlayer(PlayerOptions3().apply {
                keepAlive = true
            })
            .apply {
                setPreviewModel(HighlightPlayInfoFactory.createPreviewVideoModel(room))
            }
        // The uptime suffix keeps repeated tags for one fragment apart, e.g. fragment f1 at 50000
        // ms gives f1_50000.
        val playerTag = "${highlight.fragmentId}_${SystemClock.uptimeMillis()}"
        ALog.i("HighlightPlayerManager", "preparePlayer: playerTag=$playerTag, ${player.hashCode()}")
        players.value[playerTag] = player
        return playerTag
    }
}
