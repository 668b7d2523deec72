/*
 * Holds a head node, an experiment and a tail node, each fixed in the constructor and exposed as a
 * public final field.
 */
package app.ui;

public final class ChainedFilter extends NodeBase {
    public final NodeBase head;
    public final ExperimentBase middle;
    public final NodeBase tail;

    public ChainedFilter(NodeBase head, ExperimentBase middle, NodeBase tail) {
        this.head = head;
        this.middle = middle;
        this.tail = tail;
    }
}
