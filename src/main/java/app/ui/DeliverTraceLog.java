/*
 * When invoked, builds a one-line route trace message for a chunk's deliver stage. It holds the
 * request id, sequence number, trigger reason, match description, defer state, parse time and
 * current thread name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DeliverTraceLog extends LambdaBase implements Function0 {
       public DeliverTraceLog(ObservableRequest<byte[]> observableRequest, int chunkIndex, String deliveryTrigger, ChunkTypeAdapterFactory<Object> factory, ChunkSequence<Object> chunkSequence) {
        super(0);
        this.request = observableRequest;
        this.seq = chunkIndex;
        this.reason = deliveryTrigger;
        this.factory = factory;
        this.sequence = chunkSequence;
    }

    public final ObservableRequest<byte[]> request;
    public final int seq;
    public final String reason;
    public final ChunkTypeAdapterFactory<Object> factory;
    public final ChunkSequence<Object> sequence;

    @Override
    public Object invoke() {
        // The match rule, through the static describeMatch, and the deferState enum name are read
        // from the chunk sequence at invoke time, not at construction.
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append(" [chunk_trace_route] stage=deliver")
                .append(" requestId=").append(this.request.requestId)
                .append(" seq=").append(this.seq)
                .append(" reason=").append(this.reason)
                .append(" match=").append(ChunkTypeAdapterFactory.describeMatch(this.sequence.matchRule))
                .append(" deferState=").append(this.sequence.deferState.name())
                .append(" parsedAt=").append(this.sequence.parsedAt)
                .append(" thread=").append(ViewUtils5.currentThread().getName());
        return StringBuilderUtils.finish(sb);
    }
}
