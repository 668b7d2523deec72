/*
 * Adapter that forwards frame updates, resolution queries and resets to a replaceable
 * PlayerRenderView, doing nothing or returning null while none is set. The player field is
 * volatile and is read once into a local before each use. This keeps a concurrent change to null
 * between the check and the call from causing a NullPointerException.
 */
package app.ui;

import kotlin.Pair;

public final class LayoutStreamPlayer implements StreamPlayer2 {
    public volatile PlayerRenderView player;
    /**
     * The last resolution seen, used only to log changes. It starts at 0x0, so the first non-zero
     * reading is logged.
     */
    public Pair<Integer, Integer> lastResolution = new Pair<>(0, 0);

    @Override
    public final void handleEvent(FrameRect frame) {
        PlayerRenderView loggedPlayer = this.player;
        Logger26.debug("LinkMicLayoutStreamPlayerImpl", "update frame: " + frame + ", bizPlayer=" + (loggedPlayer != null ? LiveUtilsKt.toIdentityString(loggedPlayer) : null));
        PlayerRenderView playerRenderView = this.player;
        if (playerRenderView != null) {
            // The int casts truncate toward zero; for example, a left of 10.9 becomes 10.
            playerRenderView.setFrame((int) frame.left, (int) frame.top, (int) frame.right, (int) frame.bottom);
        }
    }

    @Override
    public final StreamPlayerResolution getPlayerResolution() {
        Pair<Integer, Integer> resolution;
        PlayerRenderView playerRenderView = this.player;
        // Returns null both when there is no player and when the player reports no resolution.
        if (playerRenderView == null || (resolution = playerRenderView.getResolution()) == null) {
            return null;
        }
        if (resolution.getFirst().intValue() != this.lastResolution.getFirst().intValue() || resolution.getSecond().intValue() != this.lastResolution.getSecond().intValue()) {
            StringBuilder builder = StringBuilderUtils.newBuilder().append("getPlayerResolution, w:").append(resolution.getFirst().intValue()).append(", h:").append(resolution.getSecond().intValue());
            Logger26.info("LinkMicLayoutStreamPlayerImpl", StringBuilderUtils.build(builder));
        }
        // Stored even when unchanged. The returned value widens the two int dimensions to long.
        this.lastResolution = resolution;
        return new StreamPlayerResolution(resolution.getFirst().intValue(), resolution.getSecond().intValue());
    }

    @Override
    public final void reset() {
        Logger26.debug("LinkMicLayoutStreamPlayerImpl", "reset");
        PlayerRenderView playerRenderView = this.player;
        if (playerRenderView != null) {
            playerRenderView.reset();
        }
    }

    public LayoutStreamPlayer(PlayerRenderView bizPlayer) {
        this.player = bizPlayer;
    }
}
