/*
 * Bootstraps a KryptonApp with a long handle, runs byte buffers with callbacks, and supplies hook
 * script text.
 */
package app.ui;

import com.zenlafen.canvas.KryptonApp;

import java.util.function.Consumer;

public interface RemoteDelegate {
    void bootstrap(KryptonApp app, long handle);

    void runBuffer(byte[] buffer, Consumer<byte[]> callback);

    String getRemoteHookJS();
}
