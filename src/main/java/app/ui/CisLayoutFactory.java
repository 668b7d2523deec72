/*
 * Builds a fixed three-level tree of eight container nodes for R.layout.cis and hands it, with the
 * render context, to a new LayoutRoot. Each nested brace block creates one node, gives it its own
 * state handler and attaches it to the node of the enclosing block, so the brace nesting is the
 * tree shape.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CisLayoutFactory implements LayoutFactory {
  // Builds the node tree for R.layout.cis.
  @Override
  public final LayoutRoot createLayout(RenderContext ctx) {
    ViewNode node0 = new ContainerNode3(); node0.stateHandler = new StateHandler124();
    {
      ViewNode node1 = new ContainerNode3(); node1.stateHandler = new StateHandler125(); node1.attachTo(node0);
    }
    {
      ViewNode node2 = new ContainerNode3(); node2.stateHandler = new StateHandler126(); node2.attachTo(node0);
    }
    {
      // This is the only branch with children: node4 and node5 attach here, not to the root.
      ViewNode node3 = new ContainerNode3(); node3.stateHandler = new StateHandler127(); node3.attachTo(node0);
      {
        ViewNode node4 = new ContainerNode3(); node4.stateHandler = new StateHandler128(); node4.attachTo(node3);
      }
      {
        ViewNode node5 = new ContainerNode3(); node5.stateHandler = new StateHandler129(); node5.attachTo(node3);
      }
    }
    {
      ViewNode node6 = new ContainerNode3(); node6.stateHandler = new StateHandler130(); node6.attachTo(node0);
    }
    {
      ViewNode node7 = new ContainerNode3(); node7.stateHandler = new StateHandler131(); node7.attachTo(node0);
    }
    return new LayoutRoot(R.layout.cis, node0, ctx);
  }
}
