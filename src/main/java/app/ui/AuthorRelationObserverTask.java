/*
 * Runs as a traced task that subscribes the author info assem to collaboration info updates. It
 * asks the collab service for LiveData tied to the assem's lifecycle and, when one exists,
 * observes it with the assem as lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

public final class AuthorRelationObserverTask implements Runnable {
    public final VideoAuthorInfoRelationAssem assem;

    @Override
    public final void run() {
        TraceSection.begin("VideoAuthorInfoRelationAssem@40b3.onViewCreated$9");
        try {
            CollabServiceDelegate service = CollabServiceDelegate.INSTANCE;
            LiveData liveData = service.getCollabInfoLiveData(assem.getLifecycle());
            if (liveData != null) {
                VideoAuthorInfoRelationAssem observer = assem;
                liveData.observe(observer, new CollabInfoObserver<>(observer));
            }
        } catch (Throwable throwable) {
            // Throwables the filter deems ignorable are swallowed. Others are rethrown, which also
            // skips the trace end call below.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("VideoAuthorInfoRelationAssem@40b3.onViewCreated$9");
    }

    public AuthorRelationObserverTask(VideoAuthorInfoRelationAssem assem) {
        this.assem = assem;
    }
}
