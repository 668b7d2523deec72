package app.ui;

/**
 * Callback interface for index-based images.
 */
public interface IndexCallback3 {
    /**
     * DrawableLoadListener calls this with the holder's photoIndex once a bitmap is cached.
     */
    void onIndex(int index);
}
