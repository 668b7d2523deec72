/*
 * Builds a log message for an attempt to run a pending trigger, combining the host's current
 * triggerState with the pending protocol's component tag. Both are read when invoke runs rather
 * than at construction, so the message reflects the state at logging time.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import kotlin.jvm.functions.Function0;

public final class PendingTriggerLogLambda extends LambdaBase implements Function0<Object> {
    public final FeedPriorityHost priorityMaker;
    public final ComponentDataHolder<ComponentPriorityProtocol> pendingTrigger;

    public PendingTriggerLogLambda(FeedPriorityHost priorityMaker, ComponentDataHolder<ComponentPriorityProtocol> pendingTrigger) {
        super(0);
        this.priorityMaker = priorityMaker;
        this.pendingTrigger = pendingTrigger;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("ComponentPriorityMaker --- try execute pendingTrigger. triggerState: ");
        sb.append(this.priorityMaker.triggerState);
        sb.append(". component_tag: ");
        // Requires pendingTrigger.protocol to be non-null when invoke runs.
        sb.append(this.pendingTrigger.protocol.getComponentTag());
        sb.append("=====================");
        return StringBuilderUtils.build(sb);
    }
}
