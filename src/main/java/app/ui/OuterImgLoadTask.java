/*
 * Runnable posted after an outer image loads. It adds one to the shared counter and calls
 * DebugTimeHelper.retryLoad with the new count, its depth, and the view, context, key, channel and
 * callback it was built with. The trace markers and ExceptionFilter check wrap this step.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class OuterImgLoadTask implements Runnable {
    public final ShareLinkCallback callback;
    public final ShareChannel channel;
    public final IntHolder counter;
    public final int depth;
    public final Context context;
    public final View view;
    public final String key;

    public OuterImgLoadTask(int depth, Context context, View view, ShareLinkCallback shareLinkCallback, ShareChannel shareChannel, String key, IntHolder intHolder) {
        this.counter = intHolder;
        this.depth = depth;
        this.view = view;
        this.context = context;
        this.key = key;
        this.channel = shareChannel;
        this.callback = shareLinkCallback;
    }

    @Override
    public final void run() {
        String str = "SubscribeHelper@e290.tryGetOuterImg$1$onLoadSuccess$1";
        TraceLogger.begin(str);
        try {
            // This holder is the one the listener passes into each task it creates. With a start
            // of 0, the first run passes 1 and the second passes 2.
            IntHolder intHolder = this.counter;
            intHolder.element++;
            DebugTimeHelper debugTimeHelper = DebugTimeHelper.INSTANCE;
            int count = intHolder.element;
            int depth = this.depth;
            View view = this.view;
            Context context = this.context;
            String key = this.key;
            debugTimeHelper.getClass();
            // The count is taken after the increment, so it includes the current load.
            DebugTimeHelper.retryLoad(count, depth, view, context, key, this.channel, this.callback);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
