/*
 * Builds a three-node tree: a LinearLayoutFactory2 root with a StateHandler2 and two ClipNode
 * children, wrapped in a LayoutRoot.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PairViewFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new LinearLayoutFactory2();
    root.handler = new StateHandler2();
    ViewNode node1 = new ClipNode();
    node1.handler = new ItemHandlerA();
    node1.addChild(root);
    // A separate ClipNode instance is needed so this child can hold ItemHandlerB while node1 keeps
    // ItemHandlerA.
    ViewNode node2 = new ClipNode();
    node2.handler = new ItemHandlerB();
    node2.addChild(root);
    return new LayoutRoot(R.layout.e36, root, context);
  }
}
