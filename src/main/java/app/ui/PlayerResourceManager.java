/*
 * Player pool backed by a single PlayerManager2: getPlayer and getCachedPlayer return it for any
 * key, and releasePlayer does nothing.
 */
package app.ui;

public final class PlayerResourceManager implements PlayerPool {

    public final PlayerManager2 engine = new PlayerManager2();

    @Override
    public final void release() {
        PlayerManager2 pool = this.engine;
        pool.stopPlayback();
        pool.setListener(null);
        pool.clearListeners();
        pool.resetState();
        pool.release();
    }

    @Override
    public final void releasePlayer(String path) {
    }

    @Override
    public final PlayerManager getPlayer(String key) {
        return this.engine;
    }

    @Override
    public final PlayerManager getCachedPlayer(String key) {
        return this.engine;
    }
}
