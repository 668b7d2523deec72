/*
 * Shared key-value store and current-user lookup, which the lyric guide coroutines combine into a
 * per-user shown flag.
 */
package app.ui;

public final class LyricGuideStore {

    public static final KeyValueStore kevaRepo = new KeyValueStore("edit_lyric_keva");

    /** Returns the current user's account ID. */
    public static String getCurrentUserId() {
        return ServiceLocator30.getInstance().getAccountService().getCurrentUserID();
    }

}
