package app.ui;

/**
 * Marker type; CacheErrorConsumer casts it to CallbackHolder2 before invoking it.
 */
public interface ResultCallback {
}
