/*
 * Shared state passed to the nodes and presenters of one tree: a signal holder, a placeholder and
 * two lists, all created empty with the registry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class NodeRegistry implements FeedMarker2 {
    public final SignalHolder2 signals = new SignalHolder2();
    public final EmptyPlaceholder43 placeholder = new EmptyPlaceholder43();
    public final List<Component3> components = new ArrayList<>();
    public final List<ViewNode3> nodes = new ArrayList<>();
}
