/*
 * Holds the state of one suspended checkNotice on an FBVNoticeObserver; each resumption saves the
 * result, marks label and calls the owner's checkNotice with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver",
        f = "FBVNoticeObserver.kt",
        l = {78, 85, 88},
        m = "checkNotice"
)
public final class FBVNoticeCheckNoticeContinuation extends _03Yr {
    // Separate from owner and never assigned in this class; owner is the final reference used for
    // the call.
    public FBVNoticeObserver observer;
    public int label;
    public final FBVNoticeObserver owner;
    public Object result;

    public FBVNoticeCheckNoticeContinuation(final FBVNoticeObserver owner, final _03KS<? super FBVNoticeCheckNoticeContinuation> continuation) {
        super((_03KS) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("FBVNoticeObserver@2545.checkNotice$1");
        this.result = result;
        // Only the sign bit is set; 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        final Object checkNotice = this.owner.checkNotice(this);
        TraceLogger.end("FBVNoticeObserver@2545.checkNotice$1");
        return checkNotice;
    }
}
