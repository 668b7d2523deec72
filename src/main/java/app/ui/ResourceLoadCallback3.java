package app.ui;

/**
 * Callbacks for the start of a load, a loaded resource, a failed load and a general error.
 */
public interface ResourceLoadCallback3 {
    void onError(Exception exc);

    void onLoadFailed(String str, Exception exc);

    void onLoadStart();

    void onLoaded(String str, LoadedResource resource);
}
