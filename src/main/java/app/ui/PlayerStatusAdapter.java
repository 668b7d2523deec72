/*
 * Presents an AsyncSimPlayerImpl as a PlayerSnapshot: extras and release go straight to the
 * player, while readiness and playing state are read from its playerCore.
 */
package app.ui;

import java.util.Map;

public final class PlayerStatusAdapter implements PlayerSnapshot {
    public final AsyncSimPlayer player;

    /**
     * Only AsyncSimPlayerImpl is accepted, though the field is typed as AsyncSimPlayer.
     */
    public PlayerStatusAdapter(AsyncSimPlayerImpl player) {
        this.player = player;
    }

    @Override
    public final Map<String, Object> getExtras() {
        return this.player.getExtrasMap();
    }

    @Override
    public final boolean isReady() {
        return this.player.playerCore.isReady();
    }

    @Override
    public final boolean isPlaying() {
        return this.player.playerCore.isPlaying();
    }

    @Override
    public final void release() {
        this.player.release();
    }
}
