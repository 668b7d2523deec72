/*
 * Continuation object for the suspending performFreqCheck on SearchCSIProfileBannerRepoV3. The
 * object holds the repo plus fields that keep values between steps. When resumed, it stores the
 * result, flags its label and calls performFreqCheck again with itself and two null arguments, so
 * the check continues from the state kept here.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3", f = "SearchCSIProfileBannerRepoV3.kt", l = {960, 971, 1000}, m = "performFreqCheck")
public final class PerformFreqCheckContinuation extends SuspendContinuationImpl {
    public long D$0;
    public FreqCheckParams L$0;
    public Function2 L$1;
    public Object result;
    public int label;
    public final SearchCSIProfileBannerRepoV3 repo;

    public PerformFreqCheckContinuation(SearchCSIProfileBannerRepoV3 searchCSIProfileBannerRepoV3, Continuation<? super PerformFreqCheckContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.repo = searchCSIProfileBannerRepoV3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.performFreqCheck$1");
        this.result = obj;
        // The top bit marks this as a resumption. The lower label bits are kept and tell the repo
        // method where it stopped.
        this.label |= Integer.MIN_VALUE;
        Object performFreqCheck = this.repo.performFreqCheck(null, null, this);
        TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.performFreqCheck$1");
        return performFreqCheck;
    }
}
