/*
 * Exposes a PlayerDelegate4 through the PlayState13 interface by forwarding each query unchanged,
 * with no state or caching of its own, so every answer reflects the delegate at call time. The
 * delegate must be non-null, since every method dereferences it.
 */
package app.ui;

public final class PlayerStateAdapter implements PlayState13 {
    public final PlayerDelegate4 player;

    public PlayerStateAdapter(PlayerDelegate4 player) {
        this.player = player;
    }

    @Override
    public final boolean isPrepared() {
        return this.player.isPrepared();
    }

    @Override
    public final boolean isCachedUrl(String url) {
        return this.player.isCachedUrl(url);
    }

    @Override
    public final boolean isPreloaded(String url) {
        return this.player.isPreloaded(url);
    }

    @Override
    public final boolean isPreparing(String url) {
        return this.player.isPreparing(url);
    }

    @Override
    public final int getState() {
        return this.player.getState();
    }

    @Override
    public final boolean isLoading() {
        return this.player.isLoading();
    }

    @Override
    public final boolean isPaused() {
        return this.player.isPaused();
    }

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }
}
