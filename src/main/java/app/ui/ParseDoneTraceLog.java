/*
 * When invoked, builds a one-line route trace message for the parse_done stage. It lists the
 * request id, sequence, parse position, match description, defer state name, timeout time and
 * current thread name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParseDoneTraceLog extends LambdaBase implements Function0 {
       public ParseDoneTraceLog(ObservableRequest<byte[]> observableRequest, int streamIndex, long chunkIndex, ChunkTypeAdapterFactory<Object> factory, MatchRule3 matchRule, TaskState14 taskState, long timeoutTime) {
        super(0);
        this.request = observableRequest;
        // The constructor's streamIndex is printed as seq and its chunkIndex as parsedAt.
        this.seq = streamIndex;
        this.parsedAt = chunkIndex;
        this.factory = factory;
        this.rule = matchRule;
        this.state = taskState;
        this.timeoutAt = timeoutTime;
    }

    public final ObservableRequest<byte[]> request;
    public final int seq;
    public final long parsedAt;
    public final ChunkTypeAdapterFactory<Object> factory;
    public final MatchRule3 rule;
    public final TaskState14 state;
    public final long timeoutAt;

    @Override
    public Object invoke() {
        // The match description and deferState come from the rule and task state passed at
        // construction, not from a chunk sequence as in DeliverTraceLog.
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append(" [chunk_trace_route] stage=parse_done")
                .append(" requestId=").append(this.request.requestId)
                .append(" seq=").append(this.seq)
                .append(" parsedAt=").append(this.parsedAt)
                .append(" match=").append(ChunkTypeAdapterFactory.describeMatch(this.rule))
                .append(" deferState=").append(this.state.name())
                .append(" timeoutAt=").append(this.timeoutAt)
                .append(" thread=").append(ViewUtils5.currentThread().getName());
        return StringBuilderUtils.finish(sb);
    }
}
