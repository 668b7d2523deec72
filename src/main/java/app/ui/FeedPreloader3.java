/*
 * Offers one static entry point that runs a FeedPreloadTask for the given context.
 */
package app.ui;

import android.content.Context;

public final class FeedPreloader3 {
    public static final int DEFAULT_VALUE = 0;

    public static final void preload(Context context) {
        new FeedPreloadTask(context).run(50, 100);
    }
}
