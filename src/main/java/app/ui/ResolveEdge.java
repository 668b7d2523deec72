/*
 * Directed link from a slot to a target slot through a processor. The resolver marks its override
 * edges with kind 1.
 */
package app.ui;

public final class ResolveEdge {
    public final int kind;

    public final ProcessorSlot target;
    public final ResourceProcessor<?, ?> processor;

    public ResolveEdge(ProcessorSlot target, ResourceProcessor<?, ?> processor, int kind) {
        this.target = target;
        this.processor = processor;
        this.kind = kind;
    }
}
