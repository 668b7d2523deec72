/*
 * Builds a log message that reports how many decisions the owning ComponentPriorityMaker has made.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentDecisionLogger extends Lambda implements Function0 {
    public final ComponentPriorityMaker owner;

    @Override
    public final Object invoke() {
        // Building the text calls incrementAndGet, so each invoke adds one to makeDecisionCount
        // and prints the new value, e.g. 4 becomes 5.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ComponentPriorityMaker --- makeDecision count: ").append(this.owner.makeDecisionCount.incrementAndGet()));
    }

    public ComponentDecisionLogger(ComponentPriorityMaker componentPriorityMaker) {
        super(0);
        this.owner = componentPriorityMaker;
    }
}
