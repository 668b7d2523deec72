/*
 * Resumption object for a suspended emit step that feeds explore lists to a collector. On each
 * resume it stores the incoming value and flags resultState. It then re-enters the collector's
 * processExploreList, passing itself as the continuation and null as the list. Whatever that call
 * returns is passed back, and trace markers wrap the call.
 */
package app.ui;

import Y.StellarFlowCollector;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;

@SuspendMetadata(
        c = "com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel$onRefresh$2$2",
        f = "ExploreFeedListViewModel.kt",
        m = "emit",
        l = {995}
)
public final class ExploreFeedEmitContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;

    public final StellarFlowCollector collector;
    public ExploreAwemeList feedList;

    public ExploreFeedEmitContinuation(StellarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ExploreFeedListViewModel@1463.onRefresh$2$2$emit$1");

        this.result = value;
        int state = this.resultState;
        // OR keeps the lower bits and sets the sign bit, so a state of 2 becomes Integer.MIN_VALUE
        // | 2.
        int newState = state | Integer.MIN_VALUE;
        this.resultState = newState;

        Object returnResult = this.collector.processExploreList(null, this);

        TraceLogger.end("ExploreFeedListViewModel@1463.onRefresh$2$2$emit$1");

        return returnResult;
    }
}
