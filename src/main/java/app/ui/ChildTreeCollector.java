/*
 * Collects every descendant of a host in depth-first pre-order into the caller's list, without the
 * starting host itself.
 */
package app.ui;

import java.util.List;

public final class ChildTreeCollector {
    public static final void collectChildren(final AssemHost assemHost, final List<AssemHost> list) {
        final List<AssemHost> children = assemHost.getChildren();
        if (children == null) {
            return;
        }
        if (children.isEmpty()) {
            return;
        }
        // Each child is added before its own subtree, so root children [A, B] with A having [C]
        // yield [A, C, B].
        for (final AssemHost assemHost2 : children) {
            list.add(assemHost2);
            collectChildren(assemHost2, list);
        }
    }
}
