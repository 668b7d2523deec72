package app.ui;

/**
 * A single abstract method, so a lambda can implement this interface.
 */
public interface ResultCallback {
    void onResult(String path, String extraInfo,
                  boolean flag, boolean isFromCache);
}
