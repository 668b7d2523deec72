/*
 * Builds a two-node tree: a ContainerNode3 root with an ImageContainerHandler, plus one
 * TuxIconViewFactory node with a PanelHandlerB, wrapped in a LayoutRoot.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class IconRowFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new ContainerNode3();
    root.handler = new ImageContainerHandler();
    ViewNode node1 = new TuxIconViewFactory();
    node1.handler = new PanelHandlerB();
    node1.addChild(root);
    return new LayoutRoot(R.layout.ct1, root, context);
  }
}
