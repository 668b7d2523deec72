/*
 * Describes a tree node that exposes its child nodes and gathers content protocols through a
 * registry.
 */
package app.ui;

import java.util.List;

public interface ComponentNode {

    List<ComponentNode> getChildren();

    List<ContentAssemProtocol> collectProtocols(FcpNodeRegistry registry);
}
