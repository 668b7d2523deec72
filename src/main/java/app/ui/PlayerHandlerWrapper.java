/*
 * Posts runnables through either the shared main-looper OrderlyHandler or a PlayerMainHandler on
 * the given looper, chosen once in the constructor by a feature flag.
 */
package app.ui;

import android.os.Looper;

import com.ss.android.ugc.aweme.player.sdk.util.OrderlyHandler;
import com.ss.android.ugc.aweme.player.sdk.util.PlayerMainHandler;

public final class PlayerHandlerWrapper {
    public PlayerMainHandler mainHandler;
    public OrderlyHandler orderlyHandler = null;

    public PlayerHandlerWrapper(Looper looper) {
        if (FeatureFlags122.isOrderlyHandlerEnabled()) {
            // With the flag on, the looper argument is ignored and mainHandler stays null.
            this.orderlyHandler = MainOrderlyHolder.mainOrderlyHandler;
        } else {
            this.mainHandler = new PlayerMainHandler(looper);
        }
    }

    public final void post(Runnable runnable) {
        // Null runnables are dropped without error.
        if (runnable != null) {
            if (this.orderlyHandler != null) {
                this.orderlyHandler.enqueue(runnable);
            } else {
                ViewUtils5.postRunnable(this.mainHandler, runnable);
            }
        }
    }
}
