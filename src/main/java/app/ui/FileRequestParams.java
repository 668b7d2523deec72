/*
 * Holds a params map with a launcher and callbacks, and builds a new FileRequestBody from the
 * latter two on every getPopupProvider call; there is no preload task.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link PopupCallbackProvider} that wraps a params map and binds to
 * a FileRequestBody.
 */
public final class FileRequestParams implements PopupCallbackProvider {
    public final HashMap<String, String> params;
    public final PopupLauncher launcher;
    public final PopupCallbacks callbacks;

    public FileRequestParams(HashMap<String, String> map, PopupLauncher launcher2, PopupCallbacks callbacks2) {
        this.params = map;
        this.launcher = launcher2;
        this.callbacks = callbacks2;
    }

    /**
     * Returns the stored map itself, so writes through it change this object's params.
     */
    @Override public final Map getParams() { return params; }
    @Override public final PopupProvider3 getPopupProvider() { return new FileRequestBody(launcher, callbacks); }
    @Override public final Callback22 getPreloadTask() { return null; }
}
