/*
 * Holds the suspended state of QueryProductDetailsTask.perform, keeping the query, task, start
 * time, result and resume label in fields across suspension. On resume, invokeSuspend stores the
 * incoming result, marks label and re-enters perform with this continuation, wrapped in trace
 * begin and end calls.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.bytedance.iap.core.query.action.QueryProductDetailsAction", f = "QueryProductDetailsAction.kt", l = 39, m = "perform")
public final class QueryProductDetailsActionContinuation extends SuspendContinuationImpl {
    public ProductQuery action;
    public QueryProductDetailsTask task;
    public long startTime;
    public Object result;
    public int label;
    public final QueryProductDetailsTask owner;

    public QueryProductDetailsActionContinuation(QueryProductDetailsTask queryProductDetailsTask, CoroutineContinuation<? super QueryProductDetailsActionContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = queryProductDetailsTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QueryProductDetailsAction@9e96.perform$1");
        this.result = obj;
        // Setting the sign bit marks the label so that perform can tell a resume with this
        // continuation from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.owner.perform(null, this);
        TraceLogger.end("QueryProductDetailsAction@9e96.perform$1");
        return perform;
    }
}
