/*
 * Sets up the highlight preview player for a room on first use. It builds the photo source from
 * the room, then takes a pre-created player from the manager's pool by the tag in the enter-room
 * config, or creates a new one if none is found. The player is then wired to a provider that wraps
 * the play view container. Once a player exists, later initPlayer calls return at once and keep
 * the first setup.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class HighlightVideoPlayer {
    public Long roomId;
    public LivePhotoSource2 roomPlayer;
    public PlayerControl2 player;
    public PlayViewContainerProvider playViewProvider;
    public FrameLayout container;

    public HighlightVideoPlayer() {
    }

    public void ensureRoomPlayer(Room currentRoom) {
        // Built once only; a room passed in later does not replace the source.
        if (roomPlayer != null) {
            return;
        }

        // 构建PhotoSource
        roomPlayer = HighlightPlayInfoFactory.createPreviewVideoModel(currentRoom);
    }

    public void logEvent(Long roomId, String message) {
        Logger26.info("HighLightVideoPlayer", message + " roomId:" + roomId + " " + hashCode());
    }

    public void initPlayer(Room currentRoom, EnterRoomConfig enterRoomConfig, FrameLayout playViewContainer) {
        // A second call does nothing, even for a different room or container.
        if (player != null) {
            return;
        }

        // currentRoom must be non-null, because getId is called on it directly.
        this.roomId = currentRoom.getId();
        this.container = playViewContainer;
        ensureRoomPlayer(currentRoom);

        // 准备播放器
        EnterRoomConfig.RoomsData mRoomsData = enterRoomConfig == null ? null : enterRoomConfig.mRoomsData;
        String tag = mRoomsData == null ? null : mRoomsData.highlightPlayerTag;
        PlayerControl2 preCreatePlayer = null;
        if (tag != null && tag.length() != 0) {
            // The player is removed from the pool, so each pooled player goes to at most one
            // caller; a missing or empty tag skips the pool.
            preCreatePlayer = (PlayerControl2) ((ConcurrentHashMap) HighlightPlayerManager.preCreatedPlayers.getValue()).remove(tag);
        }

        PlayerControl2 newPlayer = preCreatePlayer;
        if (newPlayer == null) {
            //无预创建播放器, 本地创建
            PlayerOptions3 options = new PlayerOptions3();
            // A player created locally is still flagged as preCreate before the factory builds it.
            options.preCreate = true;
            newPlayer = PlayerFactory.getInstance().create(options);
        }

        playViewProvider = new PlayViewContainerProvider(playViewContainer);
        // The provider is also the player's event listener and supplies the container that the
        // player draws into.
        newPlayer.setEventListener(playViewProvider);
        player = newPlayer;

        // Logs 0 when no pooled player was used, and otherwise that player's hash code.
        logEvent(roomId, "initPlayer playerTag:" + player + ", preCreatePlayer=" + (preCreatePlayer == null ? 0 : preCreatePlayer.hashCode()));
    }
}
