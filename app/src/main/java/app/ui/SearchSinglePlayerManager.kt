/*
 * Keeps one shared, insertion-ordered set of PlayerManager instances without duplicates, so
 * callers can release them all or all but one. Null players are ignored on add and remove.
 * clearAll and releaseExcept release each player before dropping it from the set.
 */
package app.ui

import android.util.Log

public object SearchSinglePlayerManager {

    val tagMap: MutableMap<Int, String> = LinkedHashMap()
    var currentTag: String = ""
    val players = LinkedHashSet<PlayerManager>()

    fun addPlayer(player: PlayerManager?) {
        player ?: return
        players.add(player)
        StringBuilderUtils.toLogString(StringBuilderUtils.newBuilder().append("added player ").append(player).append(" done, current generated players：").append(players))
    }

    fun removePlayer(player: PlayerManager?) {
        player ?: return
        players.remove(player)
        StringBuilderUtils.toLogString(StringBuilderUtils.newBuilder().append("remove player ").append(player).append(" done, current generated players：").append(players))
    }

    fun clearAll() {
        // runCatching swallows any throw; a failing release stops the loop, leaving later players
        // unreleased and the set uncleared.
        runCatching {
            players.forEach {
                it.release()
            }
            players.clear()
            Log.d(
                "SearchSinglePlayerManager",
                StringBuilderUtils.toLogString(StringBuilderUtils.newBuilder().append("clear done, current players： ").append(players))
            )
        }
    }

    fun releaseExcept(currPlayer: PlayerManager?) {
        runCatching {
            // With zero or one player nothing happens. Example: {A, B, C} with currPlayer B
            // releases A and C, leaving {B}.
            if (players.size > 1) {
                val iterator = players.iterator()
                while (iterator.hasNext()) {
                    val player = iterator.next()
                    if (player != currPlayer) {
                        player.release()
                        // Removing through the iterator avoids ConcurrentModificationException
                        // while looping.
                        iterator.remove()
                    }
                }

                StringBuilderUtils.toLogString(StringBuilderUtils.newBuilder().append("released player done, current generated players：").append(players))
            }
        }
    }
}
