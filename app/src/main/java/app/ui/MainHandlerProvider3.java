package app.ui;

import android.os.Handler;

/**
 * The main thread's handler, for posts from code that holds none.
 */
public final class MainHandlerProvider3 {
    private MainHandlerProvider3() {
    }

    public static Handler mainHandler() {
        return MainHandlerHolder.getHandler();
    }
}
