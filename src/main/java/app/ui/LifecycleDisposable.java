/*
 * Disposable that registers a LifecycleForwarder for the given listener when it is constructed. On
 * dispose it removes that forwarder's callbacks from SceneLifecycleDispatcher, unregisters them
 * and marks itself disposed. dispose and isDisposed both lock on the forwarder.
 */
package app.ui;

import android.app.Application;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class LifecycleDisposable implements Disposable {
    public boolean disposed;
    public final LifecycleForwarder forwarder;

    @Override
    public void dispose() {
        synchronized (forwarder) {
            LifecycleForwarder target = forwarder;
            // A repeated dispose finds no entry here and only sets the flag again.
            SceneActivityCallbacks callbacks = SceneLifecycleDispatcher.callbacks.remove(target);
            if (callbacks != null) {
                Application application = SceneLifecycleDispatcher.application;
                application.unregisterActivityLifecycleCallbacks(callbacks);
            }
            disposed = true;
        }
    }

    @Override
    public boolean isDisposed() {
        synchronized (forwarder) {
            return disposed;
        }
    }

    public LifecycleDisposable(LifecycleListener14 listener) {
        this.forwarder = new LifecycleForwarder(listener);
        SAFExtensionKt.registerLifecycleCallbacks(this.forwarder);
    }
}
