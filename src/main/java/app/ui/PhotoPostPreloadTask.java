/*
 * Runnable that, inside a trace section, asks the FYP preload strategy to preload from the given
 * post list at the given index, tagged with a source URL.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class PhotoPostPreloadTask implements Runnable {
    public final String sourceUrl;
    public final Context context;
    public final List<Aweme> posts;
    public final int index;

    /**
     * The index comes first here, unlike the field order; the list reference is kept as passed in.
     */
    public PhotoPostPreloadTask(int i, Context context, String str, List list) {
        this.sourceUrl = str;
        this.context = context;
        this.posts = list;
        this.index = i;
    }

    @Override
    public final void run() {
        TraceSection.begin("PostModeServiceImpl@fee5.preloadNextPhotoPosts$1");
        try {
            FypPreloadStrategy.INSTANCE.preloadPosts(this.sourceUrl, this.context, this.posts, this.index, 0, 0);
        } catch (Throwable th) {
            // Filtered throwables are swallowed; any other throwable propagates and skips the
            // trace end below.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("PostModeServiceImpl@fee5.preloadNextPhotoPosts$1");
    }
}
