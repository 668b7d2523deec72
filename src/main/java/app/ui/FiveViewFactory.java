/*
 * Assembles a six-node tree under a ConstraintViewFactory root and wraps it, together with the
 * caller's context, in a LayoutRoot for a layout resource. Every call creates new node and handler
 * instances, so no state is shared between layouts built by separate calls.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FiveViewFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new ConstraintViewFactory();
    root.handler = new RootHandler();
    ViewNode node1 = new ContainerNode3();
    node1.handler = new ContainerHandler();
    // Each child is attached the same way: its handler is set first, then addChild is called on it
    // with the root.
    node1.addChild(root);
    ViewNode node2 = new AttrViewFactory35();
    node2.handler = new MediaHandlerB();
    node2.addChild(root);
    ViewNode node3 = new IconViewFactory();
    node3.handler = new IconHandlerB();
    node3.addChild(root);
    // A second ContainerNode3 instance, separate from node1, so it can carry a different handler.
    ViewNode node4 = new ContainerNode3();
    node4.handler = new ContainerHandlerB();
    node4.addChild(root);
    ViewNode node5 = new TuxTextViewFactory3();
    node5.handler = new LabelHandlerC();
    node5.addChild(root);
    return new LayoutRoot(R.layout.ez_, root, context);
  }
}
