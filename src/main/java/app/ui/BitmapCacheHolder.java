package app.ui;

public final class BitmapCacheHolder {
    public final BitmapLruCache cache;

    public BitmapCacheHolder() {
        this(0);
    }

    public BitmapCacheHolder(int i) {
        // An eighth of the maximum heap, capped at 1 MiB
        int min = Math.min((int) (Runtime.getRuntime().maxMemory() / 8), 1048576);
        // With a 256 MiB heap an eighth is 32 MiB, so the 1 MiB cap applies.
        this.cache = new BitmapLruCache(min);
    }
}
