/*
 * Provides one shared WeakViewCache instance typed with ItemMobParam.
 */
package app.ui;

public final class MainViewCache extends WeakViewCache<ItemMobParam, MainViewCache> {
    public static final MainViewCache INSTANCE = new MainViewCache();
}
