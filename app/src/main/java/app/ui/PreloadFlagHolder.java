package app.ui;

/**
 * Mutable holder for a preload-flag string.
 */
public interface PreloadFlagHolder {
    /**
     * Getter half of a single mutable flag; implementations own the storage.
     */
    String getPreloadFlag();
    void setPreloadFlag(String flag);
}
