/*
 * Holds the suspended state of M2BannerAssem's exit-strategy check. The banner info, show context,
 * label and last result survive between suspensions, and invokeSuspend re-enters
 * shouldShowByExitStrategy with this object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo;
import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem", f = "M2BannerAssem.kt", l = {276}, m = "tryGetShowStateWithExitStrategy")
public final class ExitStrategyStateContinuation extends SuspendContinuationImpl {
    public InboxBannerInfo bannerInfo;
    public BannerShowContext showContext;
    public int label;
    public Object result;

    public final M2BannerAssem assem;

    public ExitStrategyStateContinuation(M2BannerAssem m2BannerAssem, Continuation<? super ExitStrategyStateContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = m2BannerAssem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace section covers only the re-entry call, so it measures the resumed work up to
        // its next suspension or its completion.
        TraceLogger.begin("M2BannerAssem@ec5e.tryGetShowStateWithExitStrategy$1");
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, so the re-entered method
        // continues from the state saved here instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.assem.shouldShowByExitStrategy(null, this);
        TraceLogger.end("M2BannerAssem@ec5e.tryGetShowStateWithExitStrategy$1");
        return obj;
    }
}
