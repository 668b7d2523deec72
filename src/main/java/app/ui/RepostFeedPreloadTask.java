/*
 * On prepare, reports a preload event with has_init set to 1. It then registers RepostFeedPreload
 * with an empty bundle, a callback that ignores all outcomes, and false as the final flag.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.repostfeed.preload.RepostFeedPreload;

import kotlin.Pair;

public final class RepostFeedPreloadTask implements PreloadTask {
    @Override
    public void prepare(PreloadContext context) {
        Bundle bundle = new Bundle();
        EventReporter.report("repost_feed_preload", new Pair[]{new Pair<>(Integer.valueOf(1), "has_init")});
        context.register(bundle, RepostFeedPreload.class, new NoOpPreloadCallback(), false);
    }
}
