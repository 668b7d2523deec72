/*
 * Lazily formats an "onSelected" log line that shows the owning ComponentPriorityMaker's selection
 * count.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentSelectedLogger extends Lambda implements Function0 {
    public final ComponentPriorityMaker owner;

    @Override
    public final Object invoke() {
        // selectionCount is only read here, and its value is taken when invoke runs, not when this
        // object was built.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ComponentPriorityMaker --- ComponentPriorityMaker onSelected count: ").append(this.owner.selectionCount.get()));
    }

    public ComponentSelectedLogger(ComponentPriorityMaker componentPriorityMaker) {
        super(0);
        this.owner = componentPriorityMaker;
    }
}
