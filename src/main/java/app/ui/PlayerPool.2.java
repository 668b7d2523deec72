/*
 * Keeps a bounded list of active players and hands out new ones through obtainPlayer. When the
 * list is at its limit, obtainPlayer pauses and releases one player before creating and tracking
 * the new one. createPlayer reuses a queued idle player when the preload config allows, and
 * otherwise builds an AwemeLoader. Each release method covers one collection: releaseAll the
 * active list, releasePooled the idle queue, releaseIdlePlayers the non-playing players in the
 * provider lists, and releasePlayer a single player.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.search.performance.core.config.SearchPlayerPreCreateConfig;
import com.ss.android.ugc.aweme.search.performance.core.config.SinglePlayerReplaceConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PlayerPool {

    public final List<Player> activePlayers = new LinkedList<>();
    /**
     * Maps a pool id to its provider items; releaseIdlePlayers reads these lists and
     * removeProviders drops them.
     */
    public final Map<Integer, List<PlayerItem>> dataProviders = new HashMap<>();
    /**
     * Concurrent queue, unlike the other two collections; createPlayer polls it first when preload
     * is on, and releasePooled drains it.
     */
    public final Queue<Player> idlePlayers = new ConcurrentLinkedQueue<>();

    public final Player obtainPlayer() {
        Player player;
        // With single-player replace on, the player is returned untracked, so activePlayers and
        // the eviction limit are bypassed.
        if (SinglePlayerReplaceHolder.isSinglePlayerReplaceEnabled()) {
            player = createPlayer();
            return player;
        }
        // The stored setting is compared against the default 4; any other value, even an
        // out-of-range one, selects the oldest-first branch.
        if (SettingsProvider.getPrimaryProvider().getIntValue(
                31744, 4, "player_search_max_player_cnt", false) != 4) {
            int maxCnt = SettingsProvider.getPrimaryProvider().getIntValue(
                    31744, 4, "player_search_max_player_cnt", false);
            // Clamps to 1..4: a stored 0 or 9 becomes 4, yet eviction still takes index 0, not the
            // last entry.
            if (maxCnt <= 0 || maxCnt > 4) {
                maxCnt = 4;
            }
            // Configured limit: evict the oldest player
            if (activePlayers.size() >= maxCnt) {
                // At most one player is evicted per call, so with limit 2 and two tracked players
                // the list goes from 2 to 1 and back to 2.
                Player firstPlayer = (Player) ListProtector.get(activePlayers, 0);
                if (firstPlayer != null) {
                    firstPlayer.pause();
                    firstPlayer.release();
                }
                ListProtector.remove(activePlayers, 0);
            }
        } else {
            // Default limit: evict the most recently added player
            if (activePlayers.size() >= 4) {
                Player lastPlayer = (Player) ListProtector.get(activePlayers, activePlayers.size() - 1);
                if (lastPlayer != null) {
                    lastPlayer.pause();
                    lastPlayer.release();
                }
                ListProtector.remove(activePlayers, activePlayers.size() - 1);
            }
        }
        // Both limit branches end here, so the new player is appended at the tail of
        // activePlayers.
        player = createPlayer();
        activePlayers.add(player);
        return player;
    }

    public final void removeProviders(Integer poolId) {
        List<PlayerItem> providerList = dataProviders.remove(poolId);
        if (providerList == null) {
            return;
        }
        // Clearing the removed list also empties it for any code still holding that same list.
        providerList.clear();
    }

    public final void releaseAll() {
        if (activePlayers == null) {
            return;
        }
        // Players are released without being paused here, and idlePlayers is left for
        // releasePooled.
        Iterator iterator = activePlayers.iterator();
        while (iterator.hasNext()) {
            ((Player) iterator.next()).release();
        }
        activePlayers.clear();
    }

    public final void releaseIdlePlayers() {
        try {
            Iterator mapIterator = dataProviders.values().iterator();
            while (true) {
                if (mapIterator.hasNext()) {
                    List providerList = (List) mapIterator.next();
                    Iterator listIterator = providerList.iterator();
                    while (listIterator.hasNext()) {
                        PlayerItem item = (PlayerItem) listIterator.next();
                        Player player = item.player;
                        // Skips items with no player and players still playing; released players
                        // stay in their lists and in activePlayers.
                        if (player != null && !player.isPlaying()) {
                            player.release();
                        }
                    }
                    continue;
                }
                break;
            }
        } catch (Exception e) {
            // An exception ends the whole sweep, so players after the failing item are not
            // released.
            ViewUtils.logError((Throwable) e);
        }
    }

    public final void releasePlayer(Player payload) {
        if (payload == null) {
            return;
        }
        Player player = (Player) payload;
        player.pause();
        try {
            player.release();
            // Removal from the active list runs only after release returns normally.
            activePlayers.remove(player);
        } catch (Exception e) {}
    }

    public final void releasePooled() {
        Iterator iterator = idlePlayers.iterator();
        while (iterator.hasNext()) {
            ((Player) iterator.next()).release();
        }
        idlePlayers.clear();
    }

    public final Player createPlayer() {
        // With preload on and the queue non-empty, the polled player is returned as is, and the
        // multi-thread config is not consulted.
        if (((SearchPlayerPreCreateConfig) PreCreateConfigHolder.config.getValue()).enablePreload) {
            if (!idlePlayers.isEmpty()) {
                Player recycled = idlePlayers.poll();
                return recycled;
            }
        }
        SinglePlayerReplaceConfig replaceConfig = (SinglePlayerReplaceConfig) SinglePlayerReplaceHolder.config.getValue();
        // A missing replace config means single-threaded.
        boolean multiThread = replaceConfig != null && replaceConfig.enableSinglePlayerMultiThread;
        return new AwemeLoader(multiThread);
    }
}
