/*
 * Resumption frame for the repository's notifyQuotaRefresh suspend call. On resume, it stores the
 * value, flags label, and calls notifyQuotaRefresh again with itself, inside a named trace
 * section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 398, m = "notifyQuotaRefresh")
public final class NotifyQuotaRefreshContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.notifyQuotaRefresh$1");
        this.result = obj;
        // The sign bit is set before re-entry, because the repository method reads this frame's
        // label and result.
        this.label |= Integer.MIN_VALUE;
        Object notifyQuotaRefresh = this.aigcTaskRepository.notifyQuotaRefresh(null, this);
        // Reached only when the call returns; an exception skips ending the section.
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.notifyQuotaRefresh$1");
        return notifyQuotaRefresh;
    }

    public NotifyQuotaRefreshContinuation(AigcTaskRepository repository, _03KS<? super NotifyQuotaRefreshContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
