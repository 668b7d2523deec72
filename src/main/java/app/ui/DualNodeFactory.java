/*
 * Builds a two-node tree per call: a ContainerNode3 root and one ViewFactory732 node, each given
 * its own handler, then bound to a layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DualNodeFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new ContainerNode3();
    root.handler = new TextContainerHandler();
    ViewNode node1 = new ViewFactory732();
    node1.handler = new TextHandler();
    // The child is linked by calling addChild on it with the root as argument, once its handler is
    // set.
    node1.addChild(root);
    return new LayoutRoot(R.layout.eeh, root, context);
  }
}
