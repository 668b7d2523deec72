/*
 * Stores each cloud result in the host's result map under the Aweme id, then lets the host try to
 * handle it for the next Aweme. When the host declines, a runnable carrying the host and the next
 * Aweme is posted to the main handler.
 */
package app.ui;

import Y.ARunnableS76S0200000_10;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;

public final class PreRenderResultCallback implements ResultCallback60 {

    public final FeedPanelHost host;
    public final Aweme aweme;
    public final Aweme nextAweme;

    public PreRenderResultCallback(FeedPanelHost host, Aweme aweme, Aweme nextAweme) {
        this.host = host;
        this.aweme = aweme;
        this.nextAweme = nextAweme;
    }

    @Override
    public void onResult(CloudResult result) {
        ((HashMap) host.resultMap.getValue()).put(aweme.getAid(), result);
        boolean handled = host.tryHandle(nextAweme, result);
        // The map entry is written before this check, so it is kept whether or not tryHandle
        // succeeds, and a false result moves the follow-up work to the main thread.
        if (!handled) {
            MainHandlerX.monitorPost(
                    MainHandlerProvider3.getMainHandler(),
                    new ARunnableS76S0200000_10(host, nextAweme, 60));
        }
    }
}
