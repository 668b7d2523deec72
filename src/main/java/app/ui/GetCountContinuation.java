/*
 * Holds the result and label of a paused RuleHitDbAdapter.getCount call, and re-enters that method
 * when invokeSuspend runs.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.feed.platform.componentmanager.outreach.repository.adapter.RuleHitDbAdapter", f = "RuleHitDbAdapter.kt", l = {31}, m = "getCount")
public final class GetCountContinuation extends _03Yr {
    public Object result;
    public int label;
    public final RuleHitDbAdapter repository;

    public GetCountContinuation(RuleHitDbAdapter ruleHitDbAdapter, _03KS<? super GetCountContinuation> continuation) {
        super(continuation);
        this.repository = ruleHitDbAdapter;
    }

    // Stores the incoming value and sets the label flag. It then calls getCount with null as the
    // first argument and this object as the second, and returns whatever getCount returns, between
    // matching TraceLogger begin and end labels.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RuleHitDbAdapter@13a9.getCount$1");
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object getCount = this.repository.getCount(null, this);
        TraceLogger.end("RuleHitDbAdapter@13a9.getCount$1");
        return getCount;
    }
}
