/*
 * A zero-argument function object that builds a log line for the latest async decision priorities.
 * The priorities string is captured at construction, and each invoke appends it after a fixed
 * prefix using a pooled builder.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RepostTagPriorityLogger extends Lambda implements Function0 {

    public final String priorities;

    public RepostTagPriorityLogger(String priorities) {
        super(0);
        this.priorities = priorities;
    }

    @Override
    public final Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain()
                .append("RepostTag VideoTagContainerVX asyncLatestDecisionPriorities => ")
                .append(this.priorities));
    }
}
