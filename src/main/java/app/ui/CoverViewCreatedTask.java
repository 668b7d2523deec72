/*
 * Runnable that refreshes the assem's layout helper inside a named trace section and rethrows any
 * error that ThrowableGuard does not swallow.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;

public final class CoverViewCreatedTask implements Runnable {
    public final VideoMusicCoverAssem assem;

    public CoverViewCreatedTask(VideoMusicCoverAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void run() {
        TraceSection.begin("VideoMusicCoverAssem@aa4.onViewCreated$4");
        try {
            this.assem.getLayoutHelper().refreshLayout();
        } catch (Throwable th) {
            // Swallowed errors fall through to TraceSection.end, while rethrown ones leave before
            // it runs.
            if (!ThrowableGuard.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("VideoMusicCoverAssem@aa4.onViewCreated$4");
    }
}
