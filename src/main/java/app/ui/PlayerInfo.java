/*
 * Reports a LivePlayerImpl3 as a PlayerSnapshot: entry details come from its cacheInfo, and play
 * state comes from its inner player, read without any locking.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class PlayerInfo implements PlayerSnapshot {

    public final LivePlayerImpl3 player;

    public PlayerInfo(LivePlayerImpl3 player) {
        this.player = player;
    }

    @Override
    public final Map<String, Object> getPlayInfo() {
        CacheInfo4 info = player.cacheInfo;
        // Without cache info the result is null, not an empty map.
        if (info == null) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        String sac = info.createEnterMethod;
        // Missing entry strings become "unknown", while pre_play_type is stored exactly as held.
        params.put("create_enter_method", sac == null ? "unknown" : sac);
        String sem = info.enterMethod;
        params.put("enter_method", sem == null ? "unknown" : sem);
        String sea = info.enterAction;
        params.put("enter_action", sea == null ? "unknown" : sea);
        params.put("pre_play_type", info.prePlayType);
        params.put("unique_id", player.playerId);
        params.put("bg_player_mode", player.bgPlayerMode);
        // The inner player's stat string for key 319 is stored as it is returned.
        params.put("is_mute", player.player.getStatString(319));
        return params;
    }

    @Override
    public final boolean isStopped() {
        // Only the exact STOPPED or PLAYED state counts for these two checks.
        return player.player.getPlayState() == PlayState12.STOPPED;
    }

    @Override
    public final boolean isPlaying() {
        return player.player.getPlayState() == PlayState12.PLAYED;
    }

    @Override
    public final void release() {
        player.player.release();
    }
}
