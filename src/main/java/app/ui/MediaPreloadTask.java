/*
 * Runnable that hands a list of Aweme items, a tag, a group and three flags to
 * PreloadManager3.preloadAwemes, passing an empty string as the second argument, inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class MediaPreloadTask implements Runnable {
    public final List<Aweme> awemes;
    public final boolean cold;
    public final boolean preload;
    public final String tag;
    public final String group;
    public final boolean force;

    @Override
    public final void run() {
        TraceLogger.begin("ColdCachePreloadProcessor@a0a7.dealMedias$3");
        try {
            PreloadManager3.preloadAwemes(this.tag, "", this.group, this.awemes, this.cold, this.preload, this.force);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are swallowed and the trace is
            // ended; any other throwable is rethrown before TraceLogger.end runs.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("ColdCachePreloadProcessor@a0a7.dealMedias$3");
    }

    public MediaPreloadTask(List<Aweme> list, boolean z, boolean z2, String str, String str2, boolean z3) {
        this.awemes = list;
        this.cold = z;
        this.preload = z2;
        this.tag = str;
        this.group = str2;
        this.force = z3;
    }
}
