/*
 * Produces a log line for a full trigger. Building the text also increments the host's
 * fullTriggerCount, so each evaluation of the message advances the count.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FullTriggerLogLambda extends LambdaBase implements Function0<Object> {
    public final FeedPriorityHost priorityMaker;

    public FullTriggerLogLambda(FeedPriorityHost priorityMaker) {
        super(0);
        this.priorityMaker = priorityMaker;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("ComponentPriorityMaker --- doFullTrigger fullTrigger count: ");
        // incrementAndGet returns the value after the increment, so a counter holding 4 is logged
        // as 5.
        sb.append(this.priorityMaker.fullTriggerCount.incrementAndGet());
        return StringBuilderUtils.build(sb);
    }
}
