/*
 * Holds the save-last-player-config flag in a DeferredValue2 built from its flag.
 */
package app.ui;

    public final class PlayerSaveLastConfigHolder {
    public static final DeferredValue2 playerSaveLastConfig;

    static {
        playerSaveLastConfig = LazyFactory2.lazy(new PlayerSaveLastConfigFlag());
    }
}
