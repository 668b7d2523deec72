package app.ui;

// Records which cache level (disk, encoded memory or memory) served the image.
public final class CacheSourceListener implements CacheListener4 {
    public final ValueBox<String> sourceRef;

    public CacheSourceListener(ValueBox<String> sourceRef) {
        this.sourceRef = sourceRef;
    }

    @Override
    public final void onCacheEvent(int event, String key, boolean cached) {
        // Only events 3, 4 and 5 set the source. Other events, key and cached leave it unchanged.
        if (event == 3) {
            this.sourceRef.element = "disk";
        } else if (event == 4) {
            this.sourceRef.element = "encode_memory";
        } else if (event == 5) {
            this.sourceRef.element = "memory";
        }
    }
}
