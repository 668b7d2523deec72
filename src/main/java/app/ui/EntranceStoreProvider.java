/*
 * Hands out the preload manager held in the lazy value of PreloadContext2.
 */
package app.ui;

public final class EntranceStoreProvider {
    public static PreloadContext2 getPreloadManager() {
        return (PreloadContext2) PreloadContext2.lazy.getValue();
    }
}
