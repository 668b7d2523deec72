/*
 * Holds the result and label of a paused RuleHitDbAdapter.queryInitial call, and re-enters that
 * method when invokeSuspend runs.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.feed.platform.componentmanager.outreach.repository.adapter.RuleHitDbAdapter", f = "RuleHitDbAdapter.kt", l = {27}, m = "queryInitial")
public final class QueryInitialContinuation extends _03Yr {
    public Object result;
    public int label;
    public final RuleHitDbAdapter repository;

    public QueryInitialContinuation(RuleHitDbAdapter ruleHitDbAdapter, _03KS<? super QueryInitialContinuation> continuation) {
        super(continuation);
        this.repository = ruleHitDbAdapter;
    }

    // Stores the incoming value and sets the label flag. It then calls queryInitial with null as
    // the first argument and this object as the second, and returns whatever queryInitial returns,
    // between matching TraceLogger begin and end labels.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RuleHitDbAdapter@13a9.queryInitial$1");
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object queryInitial = this.repository.queryInitial(null, this);
        TraceLogger.end("RuleHitDbAdapter@13a9.queryInitial$1");
        return queryInitial;
    }
}
