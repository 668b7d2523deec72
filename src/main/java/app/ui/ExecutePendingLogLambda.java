/*
 * Builds a log message announcing that a pending trigger is being executed, naming the component
 * tag of the held protocol. The text is assembled only when invoke runs.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import kotlin.jvm.functions.Function0;

public final class ExecutePendingLogLambda extends LambdaBase implements Function0<Object> {
    public final ComponentDataHolder<ComponentPriorityProtocol> pendingTrigger;

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("ComponentPriorityMaker --- execute pendingTrigger. ");
        // The tag is read at invoke time, so pendingTrigger and its protocol must be non-null by
        // then.
        sb.append(this.pendingTrigger.protocol.getComponentTag());
        sb.append(" =====================");
        return StringBuilderUtils.build(sb);
    }

    public ExecutePendingLogLambda(ComponentDataHolder<ComponentPriorityProtocol> pendingTrigger) {
        super(0);
        this.pendingTrigger = pendingTrigger;
    }
}
