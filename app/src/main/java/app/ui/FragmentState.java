/*
 * Contract for reading a fragment's loading and playing state, muting it, resetting it and
 * clearing its cache.
 */
package app.ui;

public interface FragmentState {
    void clearCache();

    boolean isLoading();

    boolean isPlaying();

    void reset();

    void setMuted(boolean muted);
}
