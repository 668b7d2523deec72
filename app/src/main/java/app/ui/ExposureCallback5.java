package app.ui;

/**
 * Receives the outcome of an exposure request. Success comes with an empty message, failure with a
 * reason or exception text.
 */
public interface ExposureCallback5 {

    /**
     * Called with result of operation
     */
    void onResult(String message, boolean success);
}
