/*
 * Pool of players keyed by source id. Four players are created up front, each with an init
 * coroutine. getPlayer hands out a pooled or new player and records it for that source. freePlayer
 * either resets the player back into the pool or releases it. available holds idle players,
 * occupied maps each source to its player, and every init, reset and release is a coroutine
 * launched in the store's scope.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class PlayerManagerStore implements PlayerPool {
    public final LinkedList<Player3> available;
    public final Map<String, Player3> occupied;
    public final CoroutineScope scope;

    public PlayerManagerStore(PlayerStoreScope coroutineScope) {
        this.scope = coroutineScope;
        this.available = new LinkedList<>();
        this.occupied = new HashMap<>();
        // The do-while creates exactly four players. Each is added to the pool right after its
        // init coroutine is launched.
        int i = 0;
        do {
            LinkedList<Player3> list = this.available;
            FlowStateManager player = new FlowStateManager();
            CoroutineLauncher4.launch(this.scope, null, null, new PlayerInitTask(player, null), 3);
            list.add(player);
            i++;
        } while (i < 4);
    }

    @Override
    public final Player3 getPlayer(String sourceId) {
        // A source that already holds a player gets the same one back, so repeated calls take
        // nothing more from the pool.
        Player3 player = this.occupied.get(sourceId);
        if (player != null) {
            return player;
        }
        Player3 freePlayer = this.available.poll();
        // When the pool is empty, a new player is created and initialized, so the number handed
        // out has no cap.
        if (freePlayer == null) {
            freePlayer = new FlowStateManager();
            CoroutineLauncher4.launch(this.scope, null, null, new PlayerInitTask(freePlayer, null), 3);
        }
        this.occupied.put(sourceId, freePlayer);
        Logger20.log(StringBuilderPool.release(StringBuilderPool.obtain().append("MultiPlayerManagerStore allocatePlayer player: ")
                .append(freePlayer.hashCode()).append(" sourceID: ").append(sourceId).append(" available: ").append(this.available.size())
                .append(" occupied:  ").append(this.occupied.size())));
        return freePlayer;
    }

    @Override
    public final Player3 peekPlayer(String sourceId) {
        return this.occupied.get(sourceId);
    }

    @Override
    public final void freePlayer(String sourceId) {
        Player3 player = this.occupied.get(sourceId);
        if (player == null) {
            return;
        }
        this.occupied.remove(sourceId);
        // At most two idle players are kept. With fewer than two available, the freed player is
        // reset and put at the front, so the next poll reuses it first. Otherwise it is released.
        // For example, after four players are created and three handed out, freeing one raises
        // available from 1 to 2, and freeing another releases it.
        if (this.available.size() < 2) {
            CoroutineLauncher4.launch(this.scope, null, null, new PlayerResetCoroutine(player, null), 3);
            this.available.addFirst(player);
        } else {
            CoroutineLauncher4.launch(this.scope, null, null, new MultiPlayerReleaseTask(player, null), 3);
        }
        Logger20.log(StringBuilderPool.release(StringBuilderPool.obtain().append("MultiPlayerManagerStore freePlayer player: ").append(player.hashCode())
                .append(" sourceID: ").append(sourceId).append(" available: ").append(this.available.size()).append(" occupied:  ")
                .append(this.occupied.size())));
    }

    @Override
    public final void release() {
        // Releases idle and in-use players alike, then clears both collections. A later getPlayer
        // therefore builds a new player.
        for (Player3 next : this.available) {
            CoroutineLauncher4.launch(this.scope, null, null, new MultiPlayerReleaseTask(next, null), 3);
        }
        for (Map.Entry<String, Player3> entry : this.occupied.entrySet()) {
            CoroutineLauncher4.launch(this.scope, null, null, new MultiPlayerReleaseTask(entry.getValue(), null), 3);
        }
        this.occupied.clear();
        this.available.clear();
    }
}
