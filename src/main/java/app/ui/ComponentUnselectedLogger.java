/*
 * Lazily formats an "unSelected" log line from the owning ComponentPriorityMaker's counters.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentUnselectedLogger extends Lambda implements Function0 {
    public final ComponentPriorityMaker owner;

    @Override
    public final Object invoke() {
        // This reads the same selectionCount as the selected logger and never modifies it; the
        // value shown is whatever it holds at invoke time.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ComponentPriorityMaker --- ComponentPriorityMaker unSelected count: ").append(this.owner.selectionCount.get()));
    }

    public ComponentUnselectedLogger(ComponentPriorityMaker componentPriorityMaker) {
        super(0);
        this.owner = componentPriorityMaker;
    }
}
