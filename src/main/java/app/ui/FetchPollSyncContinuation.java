/*
 * Suspension state for a periodic request handler's single fetch. While the fetch is suspended,
 * this object holds the latest result and a label that records where it stopped. On resume,
 * invokeSuspend stores the incoming result, flags the label and calls the handler's fetchOnce
 * again with this object, so the fetch carries on from where it paused. Each re-entry is wrapped
 * in a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.periodic.AbstractBulletinPeriodicRequestHandler", f = "AbstractBulletinPeriodicRequestHandler.kt", l = 95, m = "fetchPollSync")
public final class FetchPollSyncContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AbstractBulletinPeriodicRequestHandler handler;

    public FetchPollSyncContinuation(AbstractBulletinPeriodicRequestHandler abstractBulletinPeriodicRequestHandler, _03KS continuation) {
        super(continuation);
        this.handler = abstractBulletinPeriodicRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbstractBulletinPeriodicRequestHandler@d949.fetchPollSync$1");
        this.result = obj;
        // Setting the sign bit marks this object as a resumed continuation, so the re-entered
        // method picks up from the saved label instead of starting a fresh fetch.
        this.label |= Integer.MIN_VALUE;
        // The fetch is re-entered through fetchOnce, the method this continuation resumes.
        Object suspendResult = this.handler.fetchOnce(this);
        TraceSection.end("AbstractBulletinPeriodicRequestHandler@d949.fetchPollSync$1");
        return suspendResult;
    }
}
