/*
 * When invoked, builds a one-line route trace message for the prefer_delivered stage. It holds the
 * request id, sequence, the match rule's key, whether this was the first delivery, and the current
 * thread name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreferDeliveredTraceLog extends LambdaBase implements Function0 {
       public PreferDeliveredTraceLog(ObservableRequest<byte[]> observableRequest, int chunkIndex, MatchRule3 matchRule, boolean isFirstChunk) {
        super(0);
        this.request = observableRequest;
        this.seq = chunkIndex;
        this.rule = matchRule;
        this.firstDeliver = isFirstChunk;
    }

    public final ObservableRequest<byte[]> request;
    public final int seq;
    public final MatchRule3 rule;
    public final boolean firstDeliver;

    @Override
    public Object invoke() {
        // Prints rule.ruleKey directly rather than the describeMatch text used by the other trace
        // messages.
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append(" [chunk_trace_route] stage=prefer_delivered")
                .append(" requestId=").append(this.request.requestId)
                .append(" seq=").append(this.seq)
                .append(" ruleKey=").append(this.rule.ruleKey)
                .append(" firstDeliver=").append(this.firstDeliver)
                .append(" thread=").append(ViewUtils5.currentThread().getName());
        return StringBuilderUtils.finish(sb);
    }
}
