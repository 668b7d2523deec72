/*
 * Posts pending tasks to a handler that is fetched from HandlerProvider on the first post and
 * shared by every later post.
 */
package app.ui;

import android.os.Handler;

public final class HandlerHolder {
    public static Handler handler;
    public static final HandlerHolder INSTANCE = new HandlerHolder();
    public static boolean initialized;

    public final void post(PendingTask task) {
        // lazily fetch the handler once, guarded by double-checked locking
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    initialized = true;
                    handler = HandlerProvider.getHandler();
                }
            }
        }
        Handler handler2 = handler;
        // If the provider returned null, that null is passed on to ViewUtils.postRunnable as is.
        ViewUtils.postRunnable(handler2 == null ? null : handler2, task);
    }
}
