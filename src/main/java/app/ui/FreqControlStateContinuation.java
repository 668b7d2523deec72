/*
 * Holds the suspended state of M2BannerAssem's frequency-control check. invokeSuspend stores the
 * resumed result and re-enters shouldShowByFrequency with this object, so the banner info, show
 * context and label carry over to the next step.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo;
import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem", f = "M2BannerAssem.kt", l = {276}, m = "tryGetShowStateWithFreqControl")
public final class FreqControlStateContinuation extends SuspendContinuationImpl {
    public InboxBannerInfo bannerInfo;
    public BannerShowContext showContext;
    public int label;
    public Object result;

    public final M2BannerAssem assem;

    public FreqControlStateContinuation(M2BannerAssem m2BannerAssem, Continuation<? super FreqControlStateContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = m2BannerAssem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only the re-entry is traced, so the trace section ends when shouldShowByFrequency either
        // suspends again or returns.
        TraceLogger.begin("M2BannerAssem@ec5e.tryGetShowStateWithFreqControl$1");
        this.result = result;
        // The sign bit of label tells the re-entered method that this is a resumption using this
        // continuation's saved fields, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.assem.shouldShowByFrequency(null, this);
        TraceLogger.end("M2BannerAssem@ec5e.tryGetShowStateWithFreqControl$1");
        return obj;
    }
}
