package app.ui;

public final class FavoriteCache {
    /**
     * Shared static LRU cache holding at most 30 entries, beside two static flags.
     */
    public static final LruCache10<String, String> cache = new LruCache10<>(30);
    public static boolean isChecked;
    public static boolean isEnabled;
}
